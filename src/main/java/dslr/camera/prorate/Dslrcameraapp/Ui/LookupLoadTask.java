/*
 * Fills the activity's thumbnail list and filter path list in the background, then builds the GPU
 * effect adapter on the UI thread. The progress indicator is shown until the adapter exists.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class LookupLoadTask extends AsyncTask<Void, Void, Void> {
    final DslrEffcetActivity activity;

    LookupLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {
        try {
            this.activity.gpuEffectNames.clear();
            this.activity.gpuFilterPaths.clear();
            // Both lists get 21 entries built from the same index, so position i pairs a thumbnail
            // with its filter. For example, i = 3 gives lookupThumb/3.jpg and
            // lookupFliter/lookup3.png.
            for (int i = 0; i < 21; i++) {
                this.activity.gpuEffectNames.add("lookupThumb/" + i + ".jpg");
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
        this.activity.setupGpuEffectAdapter();
        this.activity.setProgressVisible(false);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }
}
