package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Each callback toggles the progress indicator; only the overload that receives a Bitmap passes it
 * on, to setEffectBitmap.
 */
class EffectImageListener2 implements b.c.a.b.f.a_2 {
    final DslrEffcetActivity activity;

    EffectImageListener2(DslrEffcetActivity activity) {
        this.activity = activity;
    }


    public void a(String imageUri, View view) {
        System.out.println("ArlenonLoadingStarted");
        this.activity.setProgressVisible(true);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        System.out.println("ArlenImage Loaded");
        this.activity.setProgressVisible(false);
        this.activity.setEffectBitmap(loadedImage);
    }

    /**
     * Failure and cancellation just hide progress and leave the current effect bitmap unchanged.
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
