package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.MotionEvent;
import android.view.View;
import dslr.camera.prorate.android.multitouch.MultiTouchListener;

class TouchListener implements MultiTouchListener {
    final DslrEffcetActivity activity;

    TouchListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onTouchEvent(View view, MotionEvent motionEvent) {
        // This runs on ACTION_DOWN, once at the start of each gesture. Later moves in
        // the same gesture are ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.hasEdits = true;
            this.activity.clearStickerSelection();
        }
    }
}
