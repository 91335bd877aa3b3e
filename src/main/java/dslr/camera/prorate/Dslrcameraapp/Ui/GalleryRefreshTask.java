/*
 * Runnable that reloads the gallery. It empties photoPaths and refills it from
 * GalleryUtils.getSavedImages() only when storage permission is held, leaving the list empty
 * otherwise. It then hides the progress view and rebuilds the adapter.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import dslr.camera.prorate.CommonDataUtils.GalleryUtils;

class GalleryRefreshTask implements Runnable {

    final MyGallaryActivity activity;

    GalleryRefreshTask(MyGallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.photoPaths.clear();
        if (this.activity.hasStoragePermission()) {
            this.activity.photoPaths.addAll(GalleryUtils.getSavedImages());
        }
        this.activity.showProgress(false);
        this.activity.setupAdapter();
    }
}
