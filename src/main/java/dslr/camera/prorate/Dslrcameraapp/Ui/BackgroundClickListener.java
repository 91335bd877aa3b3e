package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import photo.editor.common.ui.adapter.PatternAdapter;

/**
 * position must lie within patternPaths.
 */
class BackgroundClickListener implements PatternAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    BackgroundClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        String path = this.activity.patternPaths.get(position);
        // The photo itself is listed by its file URI, the patterns by their asset paths.
        Glide.with(this.activity.getApplicationContext()).load(Uri.parse(path.startsWith("file:") ? path : "file:///android_asset/" + path)).asBitmap().into(new BackgroundBitmapTarget(this));
    }
}
