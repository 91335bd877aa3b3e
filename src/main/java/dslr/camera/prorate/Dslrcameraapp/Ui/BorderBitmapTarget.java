package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

/**
 * Hands the loaded border bitmap to setForegroundBitmap, not applyBackground.
 */
class BorderBitmapTarget extends b.a.a.h.b.g<Bitmap> {
    final BorderClickListener owner;

    BorderBitmapTarget(BorderClickListener owner) {
        this.owner = owner;
    }

    public void a(Bitmap bitmap, b.a.a.h.a.c_2<? super Bitmap> animation) {
        this.owner.activity.setForegroundBitmap(bitmap);
    }
}
