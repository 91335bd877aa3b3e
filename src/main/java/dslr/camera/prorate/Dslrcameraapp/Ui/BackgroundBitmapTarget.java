/*
 * Takes a bitmap that Glide has decoded for a tapped background item and passes it to the owning
 * listener's activity, which applies it as the background.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class BackgroundBitmapTarget extends SimpleTarget<Bitmap> {
    final BackgroundClickListener owner;

    BackgroundBitmapTarget(BackgroundClickListener owner) {
        this.owner = owner;
    }

    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        this.owner.activity.applyBackground(bitmap);
    }
}
