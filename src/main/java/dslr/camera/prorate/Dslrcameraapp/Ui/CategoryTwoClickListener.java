/*
 * Switches the sticker picker to its second category when clicked, pointing the adapter at the
 * activity's text list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.core.ui.adapter.StickerAdapter;

class CategoryTwoClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;
    final StickerAdapter adapter;

    CategoryTwoClickListener(DslrEffcetActivity dslrEffcetActivity, StickerAdapter stickerAdapter) {
        this.activity = dslrEffcetActivity;
        this.adapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {
        // Set alongside the adapter's list so a tapped position indexes textItems.
        this.activity.selectedIndex = 2;
        this.adapter.setItems(this.activity.textItems);
    }
}
