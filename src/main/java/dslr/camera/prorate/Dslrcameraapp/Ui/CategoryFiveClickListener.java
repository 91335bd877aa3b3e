/*
 * Switches the sticker picker to its fifth category when clicked, pointing the adapter at the
 * activity's pattern list.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.core.ui.adapter.StickerAdapter;

class CategoryFiveClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;
    final StickerAdapter adapter;

    CategoryFiveClickListener(DslrEffcetActivity dslrEffcetActivity, StickerAdapter stickerAdapter) {
        this.activity = dslrEffcetActivity;
        this.adapter = stickerAdapter;
    }

    @Override
    public void onClick(View view) {
        // Set alongside the adapter's list so a tapped position indexes patternItems.
        this.activity.selectedIndex = 5;
        this.adapter.setItems(this.activity.patternItems);
    }
}
