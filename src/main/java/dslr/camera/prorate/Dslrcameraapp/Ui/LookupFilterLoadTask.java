/*
 * Fills the activity's gpuFilterPaths with the lookup image paths in the background, with the
 * progress indicator shown until done. Unlike LookupLoadTask, it fills no thumbnail list and
 * builds no adapter.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class LookupFilterLoadTask extends AsyncTask<Void, Void, Void> {
    final DslrEffcetActivity activity;

    LookupFilterLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {
        try {
            this.activity.gpuFilterPaths.clear();
            // Adds 21 entries, numbered 0 to 20, from lookupFliter/lookup0.png through
            // lookupFliter/lookup20.png.
            for (int i = 0; i < 21; i++) {
                this.activity.gpuFilterPaths.add("lookupFliter/lookup" + i + ".png");
            }
        } catch (Exception e) {
            try {
                ErrorLogger.reportError(e);
            } catch (Exception e2) {
                ErrorLogger.reportError(e2);
            }
        }
        return null;
    }

    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        this.activity.setProgressVisible(false);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }
}
