/*
 * Rebuilds the activity's patternPaths list from the asset folder "backgroud" off the UI thread.
 * The activity then builds its pattern adapter on the UI thread. The progress indicator is shown
 * in onPreExecute and hidden in onPostExecute, after the adapter is set up.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
    final DslrEffcetActivity activity;

    BackgroundLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... voids) {
        try {
            String[] names = this.activity.getAssets().list("backgroud");
            this.activity.patternPaths.clear();
            // A non-empty backgroundPath goes first, so position 0 is the photo and the assets
            // follow. With null or empty, position 0 is the first asset.
            if (!(this.activity.backgroundPath == null || this.activity.backgroundPath.length() == 0)) {
                this.activity.patternPaths.add(this.activity.backgroundPath);
            }
            for (String name : names) {
                this.activity.patternPaths.add("backgroud/" + name);
            }
        } catch (Exception e) {
            // If the asset listing throws, the list is left as it was and onPostExecute still runs
            // with it.
            ErrorLogger.reportError(e);
        }
        return null;
    }

    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.setupPatternAdapter();
        this.activity.setProgressVisible(false);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }
}
