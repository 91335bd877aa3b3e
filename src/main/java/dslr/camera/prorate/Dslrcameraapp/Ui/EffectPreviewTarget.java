package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

/**
 * Receives the bitmap loaded for a tapped sticker, adds it as a sticker, then closes the sticker
 * dialog.
 */
class EffectPreviewTarget extends b.a.a.h.b.g<Bitmap> {
    final EffectItemClickListener owner;
    EffectPreviewTarget(EffectItemClickListener effectItemClickListener) {
        this.owner = effectItemClickListener;
    }

    @Override
    public void a(Bitmap bitmap, b.a.a.h.a.c_2<? super Bitmap> animation) {
        this.owner.activity.addSticker(bitmap);
        this.owner.activity.stickerDialog.dismiss();
    }
}
