/*
 * Brush list callback that waits 500 ms and then runs a BrushApplyTask for the tapped position.
 * Because the Handler is created without arguments, the task runs on the looper of the calling
 * thread.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.os.Handler;
import android.view.View;

import common.app.kit.ui.adapter.brush.BrushClickCallback;

class BrushItemClickListener implements BrushClickCallback {

    final DslrEffcetActivity activity;

    BrushItemClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrushClick(View view, int position) {
        new Handler().postDelayed(new BrushApplyTask(this, position), 500);
    }
}
