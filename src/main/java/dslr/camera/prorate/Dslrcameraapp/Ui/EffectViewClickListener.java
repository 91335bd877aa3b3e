package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class EffectViewClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    EffectViewClickListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled. The sticker selection and panels are cleared before
        // canvasFrame is passed to SaveImageTask.
        if (view == this.activity.saveButton) {
            this.activity.loadInterstitialAd();
            try {
                this.activity.clearStickerSelection();
                this.activity.hideAllViews(null);
                this.activity.new SaveImageTask(true, false).execute(this.activity.canvasFrame);
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        }
    }
}
