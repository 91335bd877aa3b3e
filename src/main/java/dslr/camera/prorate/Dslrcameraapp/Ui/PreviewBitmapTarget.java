/*
 * Hands the bitmap that Glide loads for a tapped texture to the text activity's applyBitmapShader.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class PreviewBitmapTarget extends SimpleTarget<Bitmap> {
    final FontItemClickListener owner;

    PreviewBitmapTarget(FontItemClickListener fontItemClickListener) {
        this.owner = fontItemClickListener;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // This runs only after a successful load, so a failed load never reaches the activity.
        this.owner.activity.applyBitmapShader(bitmap);
    }
}
