package dslr.camera.prorate.android.progressview;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinning progress bar in a plain, title-less dialog that the user cannot cancel. run() shows
 * it; hide() and dismiss() both take it off the screen, and run() shows it again.
 */
public class ProgressView {
    private final Dialog dialog;
    private final ProgressBar progressBar;

    public ProgressView(Activity activity) {
        this.progressBar = new ProgressBar(activity);
        this.dialog = new Dialog(activity);
        // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(this.progressBar);
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.dialog.setCancelable(false);
    }

    public void setColor(int color) {
        this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void run() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
