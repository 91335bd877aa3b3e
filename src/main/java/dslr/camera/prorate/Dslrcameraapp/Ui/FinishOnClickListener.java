/*
 * Click handler that finishes the crop activity without any further action.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final CropActivity activity;

    FinishOnClickListener(CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
