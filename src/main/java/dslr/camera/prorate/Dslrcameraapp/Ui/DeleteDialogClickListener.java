/*
 * Click handler that opens a delete confirmation over the full-screen viewer. It builds an
 * untitled dialog with a transparent background, wires its yes button to
 * ConfirmDeleteClickListener and its no button to CancelButtonClickListener, and shows it. The
 * outer dialog is kept so the confirm handler can close it as well.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import dslr.camera.prorate.R;

class DeleteDialogClickListener implements View.OnClickListener {

    final MyGallaryActivity activity;
    final ViewPager pager;
    final Dialog dialog;

    DeleteDialogClickListener(MyGallaryActivity activity, ViewPager pager, Dialog alertDialog) {
        this.activity = activity;
        this.pager = pager;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // The page index is read once here and handed to the confirm handler.
        int position = this.pager.getCurrentItem();
        Dialog alertDialog = new Dialog(this.activity.activity);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.item_album_delete_confirmation);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.findViewById(R.id.delete_yes).setOnClickListener(new ConfirmDeleteClickListener(this, position, alertDialog));
        alertDialog.findViewById(R.id.delete_no).setOnClickListener(new CancelButtonClickListener(this, alertDialog));
        alertDialog.show();
    }
}
