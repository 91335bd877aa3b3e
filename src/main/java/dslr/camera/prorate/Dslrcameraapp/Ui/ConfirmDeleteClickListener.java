/*
 * Handler for the "yes" button of the delete confirmation. It deletes the photo file at the
 * captured position, removes its path from the gallery list, and asks the media scanner to rescan
 * that file. It then refreshes the adapter and closes both the confirmation and the outer dialog.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final DeleteDialogClickListener parentListener;
    final int position;
    final Dialog dialog;

    ConfirmDeleteClickListener(DeleteDialogClickListener outer, int position, Dialog alertDialog) {
        this.parentListener = outer;
        this.position = position;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        File file = new File(this.parentListener.activity.photoPaths.get(this.position));
        if (file.exists()) {
            file.delete();
        }
        // remove(int) removes by index, so position must still point at the path deleted above.
        this.parentListener.activity.photoPaths.remove(this.position);
        this.parentListener.activity.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        this.parentListener.activity.adapter.notifyDataSetChanged();
        // Once the last photo is removed, a toast reports that no image is left.
        if (this.parentListener.activity.photoPaths.size() == 0) {
            Toast.makeText(this.parentListener.activity.activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
        this.parentListener.dialog.dismiss();
    }
}
