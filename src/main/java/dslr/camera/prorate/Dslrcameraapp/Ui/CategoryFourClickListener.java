/*
 * Switches the sticker picker to its fourth category when clicked, pointing the adapter at the
 * activity's color list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.core.ui.adapter.StickerAdapter;

class CategoryFourClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;
    final StickerAdapter adapter;

    CategoryFourClickListener(DslrEffcetActivity dslrEffcetActivity, StickerAdapter stickerAdapter) {
        this.activity = dslrEffcetActivity;
        this.adapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {
        // Set alongside the adapter's list so a tapped position indexes colorItems.
        this.activity.selectedIndex = 4;
        this.adapter.setItems(this.activity.colorItems);
    }
}
