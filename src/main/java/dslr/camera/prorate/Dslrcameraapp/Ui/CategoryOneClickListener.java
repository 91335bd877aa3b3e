/*
 * Switches the sticker picker to its first category when clicked, pointing the adapter at the
 * activity's sticker list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.core.ui.adapter.StickerAdapter;

class CategoryOneClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;
    final StickerAdapter adapter;

    CategoryOneClickListener(DslrEffcetActivity dslrEffcetActivity, StickerAdapter stickerAdapter) {
        this.activity = dslrEffcetActivity;
        this.adapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {
        // The list and index change together in one click, so a tapped position indexes
        // stickerItems.
        this.adapter.setItems(this.activity.stickerItems);
        this.activity.selectedIndex = 1;
    }
}
