/*
 * Fills the activity's sticker category lists from bundled asset folders on a background thread
 * and shows a progress indicator while it runs. onPreExecute shows the indicator on the UI thread,
 * doInBackground lists the asset folders and rebuilds each list, and onPostExecute hides the
 * indicator again. Each entry's path is the folder name plus the file name, relative to the asset
 * root, and the item click listener later adds the asset URI prefix to it.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.AsyncTask;

import java.io.IOException;

import photo.editor.common.data.model.StickerItem;

class EmojiLoadTask extends AsyncTask<Void, Void, Void> {
    final DslrEffcetActivity activity;

    EmojiLoadTask(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Every folder is listed before any list is cleared, so if a listing throws, all lists
            // keep their earlier contents.
            String[] emoji1Files = this.activity.getAssets().list("emoji1");
            String[] emoji2Files = this.activity.getAssets().list("emoji2");
            String[] emoji3Files = this.activity.getAssets().list("emoji3");
            String[] emoji4Files = this.activity.getAssets().list("emoji4");
            String[] emoji5Files = this.activity.getAssets().list("emoji5");
            this.activity.getAssets().list("emoji6");
            // Each list is cleared before it is refilled, so running the task again does not
            // duplicate entries; three files in emoji1 give exactly three items, each with a path
            // of emoji1/ plus the file name.
            this.activity.stickerItems.clear();
            for (String fileName : emoji1Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji1/" + fileName;
                this.activity.stickerItems.add(item);
            }
            this.activity.textItems.clear();
            for (String fileName : emoji2Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji2/" + fileName;
                this.activity.textItems.add(item);
            }
            this.activity.outlineItems.clear();
            for (String fileName : emoji3Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji3/" + fileName;
                this.activity.outlineItems.add(item);
            }
            this.activity.colorItems.clear();
            for (String fileName : emoji4Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji4/" + fileName;
                this.activity.colorItems.add(item);
            }
            this.activity.patternItems.clear();
            for (String fileName : emoji5Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji5/" + fileName;
                this.activity.patternItems.add(item);
            }
            this.activity.emojiItems.clear();
            // emojiItems receives the same emoji5 paths as patternItems, but as separate item
            // objects.
            for (String fileName : emoji5Files) {
                StickerItem item = new StickerItem();
                item.path = "emoji5/" + fileName;
                this.activity.emojiItems.add(item);
            }
        } catch (IOException e) {
            // A listing failure is only printed, and onPostExecute still runs and hides the
            // progress indicator.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.setProgressVisible(true);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.setProgressVisible(false);
    }
}
