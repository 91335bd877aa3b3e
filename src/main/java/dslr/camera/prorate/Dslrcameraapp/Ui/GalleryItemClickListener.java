/*
 * Gallery grid callback that opens the activity's full-screen dialog at the tapped position,
 * passing the position through unchanged.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import common.app.kit.ui.adapter.gallery.ItemClickCallback;

class GalleryItemClickListener implements ItemClickCallback {

    final MyGallaryActivity activity;

    GalleryItemClickListener(MyGallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        this.activity.showFullscreenDialog(position);
    }
}
