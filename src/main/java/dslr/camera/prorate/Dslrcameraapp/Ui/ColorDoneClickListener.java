package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

/**
 * The blur and background buttons open their panels the way ToolbarClickListener opens the outline
 * panel; each done button closes its own panel while it is visible.
 */
class ColorDoneClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    ColorDoneClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.blurButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(this.activity.colorListView);
            this.activity.showView(this.activity.colorListView);
        } else if (view == this.activity.backgroundButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(this.activity.backgroundListView);
            this.activity.showView(this.activity.backgroundListView);
        } else if (view == this.activity.colorDoneButton && this.activity.colorListView.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.colorListView);
        } else if (view == this.activity.patternDoneButton && this.activity.backgroundListView.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.backgroundListView);
        }
    }
}
