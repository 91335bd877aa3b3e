/*
 * Lists the files in the "textures" asset folder on a background thread and rebuilds the
 * activity's textureList as asset-relative paths. A progress indicator is shown before the work
 * starts and hidden after populateList has run on the UI thread.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class AssetTextureLoadTask extends AsyncTask<Void, Void, Void> {
    final TextActivity activity;

    AssetTextureLoadTask(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If list throws, textureList is left as it was and the error is reported;
            // onPostExecute still runs populateList.
            String[] list = this.activity.getAssets().list("textures");
            this.activity.textureList.clear();
            for (String name : list) {
                this.activity.textureList.add("textures/" + name);
            }
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showProgress(true);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.populateList();
        this.activity.showProgress(false);
    }
}
