/*
 * Takes a bitmap that Glide has decoded for a tapped border item and hands it to the owning
 * listener's activity as the foreground bitmap.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BorderBitmapTarget extends SimpleTarget<Bitmap> {
    final BorderClickListener owner;

    BorderBitmapTarget(BorderClickListener owner) {
        this.owner = owner;
    }

    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        this.owner.activity.setForegroundBitmap(bitmap);
    }
}
