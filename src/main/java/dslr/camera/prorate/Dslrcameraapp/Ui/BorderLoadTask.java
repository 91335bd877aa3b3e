/*
 * Fills the activity's outlineNames from the "border" asset folder in the background, then builds
 * the outline adapter on the UI thread. The progress indicator is shown for the duration.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class BorderLoadTask extends AsyncTask<Void, Void, Void> {
    final DslrEffcetActivity activity;

    BorderLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {
        try {
            String[] names = this.activity.getAssets().list("border");
            this.activity.outlineNames.clear();
            // Whenever the listing succeeds, border_00.png is placed first and skipped
            // case-insensitively in the loop, so it is not listed twice. For example, assets
            // [a.png, Border_00.PNG] give [border/border_00.png, border/a.png].
            this.activity.outlineNames.add("border/border_00.png");
            for (String name : names) {
                if (!name.equalsIgnoreCase("border_00.png")) {
                    this.activity.outlineNames.add("border/" + name);
                }
            }
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
        return null;
    }

    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.setProgressVisible(false);
        this.activity.setupOutlineAdapter();
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }
}
