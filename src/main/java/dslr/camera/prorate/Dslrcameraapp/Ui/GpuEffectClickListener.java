package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

/**
 * Opens the effect (lookup) panel the way ToolbarClickListener opens the outline panel; its OK
 * button is handled by DslrEffcetActivity.onClick.
 */
class GpuEffectClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    GpuEffectClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.gpuEffectButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(this.activity.gpuEffectView);
            this.activity.showView(this.activity.gpuEffectView);
        }
    }
}
