package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import photo.editor.common.ui.adapter.OutlineAdapter;

class BorderClickListener implements OutlineAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    BorderClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        Glide.with(this.activity.getApplicationContext()).load(Uri.parse("file:///android_asset/" + this.activity.outlineNames.get(position))).asBitmap().into(new BorderBitmapTarget(this));
    }
}
