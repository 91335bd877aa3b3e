package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class EffectCancelClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    EffectCancelClickListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the sticker button is handled. The current selection and panels are cleared before
        // showStickerDialog runs.
        if (view == this.activity.stickerButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(null);
            this.activity.showStickerDialog(this.activity.asActivity());
        }
    }
}
