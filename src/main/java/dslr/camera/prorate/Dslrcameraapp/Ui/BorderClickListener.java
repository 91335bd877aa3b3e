package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.net.Uri;
import android.view.View;

import app.shared.core.ui.adapter.BorderAdapter;

class BorderClickListener implements BorderAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    BorderClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        b.a.a.k.b(this.activity.getApplicationContext()).a(Uri.parse("file:///android_asset/" + ((String) this.activity.outlineNames.get(position)))).g().a(new BorderBitmapTarget(this));
    }
}
