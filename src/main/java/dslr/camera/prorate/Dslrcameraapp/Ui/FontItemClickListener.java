/*
 * Loads the texture asset at the tapped position asynchronously with Glide and passes the decoded
 * bitmap to the text activity.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import lib.app.ui.adapter.text.PatternAdapter;

class FontItemClickListener implements PatternAdapter.OnItemClickListener {
    final TextActivity activity;

    FontItemClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // textureList holds paths relative to the asset root, and position must be a valid index
        // into that list.
        Glide.with(this.activity.getApplicationContext()).load(Uri.parse("file:///android_asset/" + this.activity.textureList.get(position))).asBitmap().into(new PreviewBitmapTarget(this));
    }
}
