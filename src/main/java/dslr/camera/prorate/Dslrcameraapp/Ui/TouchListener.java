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
        // Action 0 is ACTION_DOWN, so this runs once at the start of each gesture. Later moves in
        // the same gesture are ignored.
        if (motionEvent.getAction() == 0) {
            this.activity.hasEdits = true;
            this.activity.clearStickerSelection();
        }
        motionEvent.getAction();
        motionEvent.getAction();
    }
}
