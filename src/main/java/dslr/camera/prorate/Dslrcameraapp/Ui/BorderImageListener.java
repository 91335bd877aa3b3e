package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * This follows the same pattern as EffectImageListener2. The difference is that a loaded bitmap
 * goes to applyBackground instead of setEffectBitmap.
 */
class BorderImageListener implements b.c.a.b.f.a_2 {
    final DslrEffcetActivity activity;

    BorderImageListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }


    public void a(String imageUri, View view) {
        System.out.println("ArlenonLoadingStarted");
        this.activity.setProgressVisible(true);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        System.out.println("ArlenImage Loaded");
        this.activity.setProgressVisible(false);
        this.activity.applyBackground(loadedImage);
    }

    /**
     * Failure and cancel only hide progress; the background stays as it was.
     */
    public void a(String imageUri, View view, b.c.a.b.a.b_2 failReason) {
        System.out.println("ArlenonLoadingFailed");
        this.activity.setProgressVisible(false);
    }

    public void b(String imageUri, View view) {
        System.out.println("ArlenonLoadingCancelled");
        this.activity.setProgressVisible(false);
    }
}
