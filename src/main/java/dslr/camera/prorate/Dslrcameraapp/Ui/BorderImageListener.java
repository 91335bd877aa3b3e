/*
 * Mirrors a Universal Image Loader request in the activity's progress indicator. The indicator is
 * shown when loading starts and hidden on completion, failure or cancellation. Only a completed
 * load passes its bitmap on, to applyBackground.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BorderImageListener implements ImageLoadingListener {
    final DslrEffcetActivity activity;

    BorderImageListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }


    public void onLoadingStarted(String imageUri, View view) {
        System.out.println("ArlenonLoadingStarted");
        this.activity.setProgressVisible(true);
    }

    /**
     * The indicator is hidden before the bitmap is applied, so it is already gone if
     * applyBackground throws.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        System.out.println("ArlenImage Loaded");
        this.activity.setProgressVisible(false);
        this.activity.applyBackground(loadedImage);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        System.out.println("ArlenonLoadingFailed");
        this.activity.setProgressVisible(false);
    }

    public void onLoadingCancelled(String imageUri, View view) {
        System.out.println("ArlenonLoadingCancelled");
        this.activity.setProgressVisible(false);
    }
}
