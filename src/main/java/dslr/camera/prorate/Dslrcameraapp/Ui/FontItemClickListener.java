package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import photo.editor.core.ui.adapter.TextureAdapter;

class FontItemClickListener implements TextureAdapter.OnItemClickListener {
    final TextActivity activity;

    FontItemClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        b.a.a.k.b(this.activity.getApplicationContext()).a(Uri.parse("file:///android_asset/" + this.activity.textureList.get(i))).g().a(new PreviewBitmapTarget(this));
    }
}
