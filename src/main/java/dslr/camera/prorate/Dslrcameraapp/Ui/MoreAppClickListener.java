package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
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
        openStorePage(this.dashboard, this.dashboard.items.get(position).getAppPackage());
    }

    /** The app's store page, or its web page when no store app answers; the saved screen's list too. */
    static void openStorePage(Activity activity, String appPackage) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }
}
