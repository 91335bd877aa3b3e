/*
 * Handles the toolbar back button on the effect editing screen, closing open panels one click at a
 * time before it leaves the screen.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import dslr.camera.prorate.Dslrcameraapp.Magicbursh.OverlayBrushView;

class ToolbarBackClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    ToolbarBackClickListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onClick(View view) {
        // Closes only the first visible panel, checked in this order. With no
        // panel open, unsaved edits bring up a save prompt, otherwise the activity finishes.
        if (this.activity.brushEffectsLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.brushEffectsLayout);
            // This flag is static on OverlayBrushView, so the hidden state is shared by every
            // instance of that class.
            OverlayBrushView.brushLayoutHidden = true;
        } else if (this.activity.backgroundListView.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.backgroundListView);
        } else if (this.activity.colorListView.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.colorListView);
        } else if (this.activity.outlineLayout.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.outlineLayout);
        } else if (this.activity.gpuEffectView.getVisibility() == View.VISIBLE) {
            this.activity.hideView(this.activity.gpuEffectView);
        } else if (this.activity.hasEdits) {
            // Any selected sticker is deselected before the save prompt appears, and hasEdits
            // itself is not changed here.
            this.activity.clearStickerSelection();
            this.activity.showSaveChangesDialog();
        } else {
            // Reached only when every listed panel is hidden and there are no edits.
            this.activity.finish();
        }
    }
}
