/*
 * Receives the bitmap Glide decodes for a tapped sticker, adds it to the editing activity, then
 * closes the sticker dialog.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class EffectPreviewTarget extends SimpleTarget<Bitmap> {
    final EffectItemClickListener owner;
    EffectPreviewTarget(EffectItemClickListener effectItemClickListener) {
        this.owner = effectItemClickListener;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // The sticker is added before the dialog closes, so the picker stays open until the image
        // has loaded.
        this.owner.activity.addSticker(bitmap);
        this.owner.activity.stickerDialog.dismiss();
    }
}
