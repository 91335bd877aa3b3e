package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import core.app.lib.view.adapter.MoreAppsAdapter;

/**
 * Opens the store page of the tapped app in the other-apps list, or its web page when no store app
 * answers.
 */
class MoreAppClickListener implements MoreAppsAdapter.OnItemClickListener {
    final Dashboard dashboard;

    MoreAppClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemClick(View view, int position) {
        String appPackage = this.dashboard.items.get(position).getAppPackage();
        try {
            this.dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException ex) {
            this.dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }
}
