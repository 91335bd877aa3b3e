package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import app.shared.core.ui.adapter.BackgroundAdapter;

/**
 * position must lie within patternPaths.
 */
class BackgroundClickListener implements BackgroundAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    BackgroundClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        b.a.a.k.b(this.activity.getApplicationContext()).a(Uri.parse("file:///android_asset/" + ((String) this.activity.patternPaths.get(position)))).g().a(new BackgroundBitmapTarget(this));
    }
}
