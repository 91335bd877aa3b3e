/*
 * Reads the photo path at the pager's current index from the activity's photoPaths and sends that
 * file with a generic image type.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

/**
 * Shares the photo on the pager's current page through the system chooser, then closes the dialog.
 */
class ShareClickListener implements View.OnClickListener {

    final MyGallaryActivity activity;
    final ViewPager pager;
    final Dialog dialog;

    ShareClickListener(MyGallaryActivity activity, ViewPager pager, Dialog photoDialog) {
        this.activity = activity;
        this.pager = pager;
        this.dialog = photoDialog;
    }

    @Override
    public void onClick(View v) {
        // The pager's page index is used directly as an index into photoPaths. Both must list the
        // photos in the same order, or another photo is shared.
        String imagePath = this.activity.photoPaths.get(this.pager.getCurrentItem());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        this.activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
        // The dismiss runs after the chooser has been started, so the chooser opens before the
        // dialog closes.
        this.dialog.dismiss();
    }
}
