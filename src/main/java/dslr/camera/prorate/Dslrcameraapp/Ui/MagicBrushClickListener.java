package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import dslr.camera.prorate.Dslrcameraapp.Magicbursh.OverlayBrushView;

/**
 * The magic brush button opens the brush panel and lets the overlay draw once a brush is chosen;
 * undo drops the last stroke, delete clears all strokes, done closes the panel and stops drawing.
 */
class MagicBrushClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    MagicBrushClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.magicBrushButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(this.activity.brushEffectsLayout);
            this.activity.showView(this.activity.brushEffectsLayout);
            this.activity.loadEffectsAsync();
            OverlayBrushView.brushPending = true;
            OverlayBrushView.brushLayoutHidden = false;
            OverlayBrushView.drawingDisabled = false;
        } else if (view == this.activity.magicUndoButton) {
            this.activity.overlay.undo();
        } else if (view == this.activity.magicDeleteButton) {
            this.activity.overlay.delete();
        } else if (view == this.activity.magicDoneButton && this.activity.brushEffectsLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.brushEffectsLayout);
            OverlayBrushView.drawingDisabled = true;
        }
    }
}
