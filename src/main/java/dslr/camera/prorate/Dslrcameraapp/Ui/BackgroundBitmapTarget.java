package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

/**
 * Hands the loaded bitmap to applyBackground.
 */
class BackgroundBitmapTarget extends b.a.a.h.b.g<Bitmap> {
    final BackgroundClickListener owner;

    BackgroundBitmapTarget(BackgroundClickListener owner) {
        this.owner = owner;
    }

    public void a(Bitmap bitmap, b.a.a.h.a.c_2<? super Bitmap> animation) {
        this.owner.activity.applyBackground(bitmap);
    }
}
