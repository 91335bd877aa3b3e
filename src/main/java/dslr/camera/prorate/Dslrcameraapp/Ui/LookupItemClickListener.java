package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import app.shared.core.ui.adapter.LookupAdapter;

/**
 * Each click starts a fresh StickerLoadTask for the clicked position.
 */
class LookupItemClickListener implements LookupAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    LookupItemClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        // An AsyncTask instance can execute only once, so a new one is created per click.
        this.activity.new StickerLoadTask(position).execute(new Void[0]);
    }
}
