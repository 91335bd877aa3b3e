package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

import core.app.lib.view.adapter.MoreAppsAdapter;

/**
 * Opens the store page of the tapped app in the saved screen's other-apps list, or its web page
 * when no store app answers.
 */
class AppItemClickListener implements MoreAppsAdapter.OnItemClickListener {
    final SavedActivity activity;

    AppItemClickListener(SavedActivity savedActivity) {
        activity = savedActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MoreAppClickListener.openStorePage(this.activity, this.activity.items.get(position).getAppPackage());
    }
}
