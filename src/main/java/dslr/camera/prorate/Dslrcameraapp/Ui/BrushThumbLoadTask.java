/*
 * AsyncTask that fills the activity's brushPaths with the asset paths of the seven brush
 * thumbnails, showing the progress view while it runs. onPreExecute shows the progress view,
 * doInBackground rebuilds the path list, and onPostExecute builds the brush adapter from that list
 * and hides the progress view again. Any exception while filling the list is reported through
 * ErrorLogger.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class BrushThumbLoadTask extends AsyncTask<Void, Void, Void> {

    final DslrEffcetActivity activity;

    BrushThumbLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Clearing first stops a repeat run from adding the same paths twice.
            this.activity.brushPaths.clear();
            this.activity.brushPaths.add("brushthumb/b1.jpg");
            this.activity.brushPaths.add("brushthumb/b2.jpg");
            this.activity.brushPaths.add("brushthumb/b3.jpg");
            this.activity.brushPaths.add("brushthumb/b4.jpg");
            this.activity.brushPaths.add("brushthumb/b5.jpg");
            this.activity.brushPaths.add("brushthumb/b6.jpg");
            this.activity.brushPaths.add("brushthumb/b7.jpg");
        } catch (Exception e) {
            try {
                ErrorLogger.reportError(e);
            } catch (Exception e2) {
                ErrorLogger.reportError(e2);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The adapter is built only here, after doInBackground has filled the list.
        this.activity.setupBrushAdapter();
        this.activity.setProgressVisible(false);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }
}
