/*
 * Click handler that forwards a button press to the permission activity's onBackPressed, so the
 * button gets the same handling as the back key.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final PermissionActivity activity;

    BackButtonClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
