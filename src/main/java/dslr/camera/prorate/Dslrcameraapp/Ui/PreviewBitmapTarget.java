package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.graphics.Bitmap;

/**
 * Receives the bitmap loaded for a tapped texture and passes it to the owning TextActivity.
 */
class PreviewBitmapTarget extends b.a.a.h.b.g<Bitmap> {
    final FontItemClickListener owner;

    PreviewBitmapTarget(FontItemClickListener fontItemClickListener) {
        this.owner = fontItemClickListener;
    }

    @Override
    public void a(Bitmap bitmap, b.a.a.h.a.c_2<? super Bitmap> animation) {
        TextActivity.access$900(this.owner.activity, bitmap);
    }
}
