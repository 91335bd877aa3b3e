package dslr.camera.prorate.android.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger moves the view. Two fingers also scale it by the change of their distance and turn it
 * by the change of their angle, around the view's pivot. Points are taken through the view's
 * current matrix, so the moves stay under the fingers while the view is scaled or turned.
 */
public class MultiTouchHandler implements View.OnTouchListener {
    private final MultiTouchListener listener;
    private float[] lastPoints = new float[4];
    private int lastCount;

    public MultiTouchHandler(MultiTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first two pointers (skipping the one at skipIndex) in the parent's orientation.
     */
    private float[] points(View view, MotionEvent event, int skipIndex) {
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != skipIndex) {
                points[count * 2] = event.getX(i);
                points[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(points);
        return points;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float[] points = points(view, event, skipIndex);
        int count = Math.min(2, event.getPointerCount() - (skipIndex >= 0 ? 1 : 0));
        if (action == MotionEvent.ACTION_MOVE && count == this.lastCount) {
            if (count == 2) {
                float oldX = this.lastPoints[2] - this.lastPoints[0];
                float oldY = this.lastPoints[3] - this.lastPoints[1];
                float newX = points[2] - points[0];
                float newY = points[3] - points[1];
                float oldDistance = (float) Math.hypot(oldX, oldY);
                if (oldDistance > 0) {
                    float scale = (float) Math.hypot(newX, newY) / oldDistance;
                    view.setScaleX(view.getScaleX() * scale);
                    view.setScaleY(view.getScaleY() * scale);
                }
                view.setRotation(view.getRotation()
                        + (float) Math.toDegrees(Math.atan2(newY, newX) - Math.atan2(oldY, oldX)));
                // The midpoint of the two fingers moves the view.
                view.setTranslationX(view.getTranslationX() + (points[0] + points[2] - this.lastPoints[0] - this.lastPoints[2]) / 2);
                view.setTranslationY(view.getTranslationY() + (points[1] + points[3] - this.lastPoints[1] - this.lastPoints[3]) / 2);
            } else if (count == 1) {
                view.setTranslationX(view.getTranslationX() + points[0] - this.lastPoints[0]);
                view.setTranslationY(view.getTranslationY() + points[1] - this.lastPoints[1]);
            }
        }
        this.lastPoints = points;
        this.lastCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0 : count;
        this.listener.onTouchEvent(view, event);
        return true;
    }
}
