/*
 * Switches the sticker picker to its third category when clicked, pointing the adapter at the
 * activity's outline list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.core.ui.adapter.StickerAdapter;

class CategoryThreeClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;
    final StickerAdapter adapter;

    CategoryThreeClickListener(DslrEffcetActivity dslrEffcetActivity, StickerAdapter stickerAdapter) {
        this.activity = dslrEffcetActivity;
        this.adapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {
        // Set alongside the adapter's list so a tapped position indexes outlineItems.
        this.activity.selectedIndex = 3;
        this.adapter.setItems(this.activity.outlineItems);
    }
}
