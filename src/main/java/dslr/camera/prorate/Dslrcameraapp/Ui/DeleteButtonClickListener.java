/*
 * Click handler in the full-screen viewer. It passes the photo path at the pager's current page to
 * the activity's setWallpaper, then dismisses the viewer dialog.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

class DeleteButtonClickListener implements View.OnClickListener {

    final MyGallaryActivity activity;
    final ViewPager pager;
    final Dialog dialog;

    DeleteButtonClickListener(MyGallaryActivity activity, ViewPager pager, Dialog photoDialog) {
        this.activity = activity;
        this.pager = pager;
        this.dialog = photoDialog;
    }

    @Override
    public void onClick(View v) {
        // The pager's current page index is used directly as the index into photoPaths.
        int position = this.pager.getCurrentItem();
        this.activity.setWallpaper(this.activity.photoPaths.get(position));
        // The dialog closes only after setWallpaper returns.
        this.dialog.dismiss();
    }
}
