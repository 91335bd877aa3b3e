package dslr.camera.prorate.android.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told about every touch event after MultiTouchHandler has moved, scaled or turned the view.
 */
public interface MultiTouchListener {
    void onTouchEvent(View view, MotionEvent motionEvent);
}
