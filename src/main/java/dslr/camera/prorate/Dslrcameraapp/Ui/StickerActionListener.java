/*
 * Each instance is bound to one sticker. Selecting moves edit mode from the activity's current
 * sticker to the tapped one and marks the image as edited; deleting removes this listener's own
 * sticker.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import photo.editor.common.ui.sticker.StickerView;

class StickerActionListener implements StickerView.OperationListener {
    final DslrEffcetActivity activity;
    final StickerView sticker;

    StickerActionListener(DslrEffcetActivity dslrEffcetActivity, StickerView stickerView) {
        this.activity = dslrEffcetActivity;
        this.sticker = stickerView;
    }

    @Override
    public void onSelect(StickerView stickerView) {
        // selectedSticker must already be non-null; it leaves edit mode before being replaced.
        this.activity.selectedSticker.setInEdit(false);
        this.activity.selectedSticker = stickerView;
        this.activity.hasEdits = true;
        this.activity.selectedSticker.setInEdit(true);
    }

    @Override
    public void onDelete() {
        this.activity.stickerViews.remove(this.sticker);
        this.activity.stickerEditLayout.removeView(this.sticker);
    }
}
