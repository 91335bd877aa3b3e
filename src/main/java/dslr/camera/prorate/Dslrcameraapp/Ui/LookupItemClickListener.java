package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import photo.editor.common.ui.adapter.EffectAdapter;

/**
 * Each click starts a fresh ApplyEffectTask for the clicked position.
 */
class LookupItemClickListener implements EffectAdapter.OnItemClickListener {
    final DslrEffcetActivity activity;

    LookupItemClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        // An AsyncTask instance can execute only once, so a new one is created per click.
        this.activity.new ApplyEffectTask(position).execute();
    }
}
