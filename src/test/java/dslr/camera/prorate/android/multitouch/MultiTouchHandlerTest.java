package dslr.camera.prorate.android.multitouch;

import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchHandlerTest {

    static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerMovesTwoFingersScaleTurnAndMoveThenListenerIsTold() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 200);
        List<Integer> told = new ArrayList<>();
        MultiTouchHandler handler = new MultiTouchHandler((v, e) -> told.add(e.getActionMasked()));

        handler.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
        handler.onTouch(view, event(MotionEvent.ACTION_MOVE, 30, 50));
        assertEquals(20, view.getTranslationX(), 0.01);
        assertEquals(40, view.getTranslationY(), 0.01);

        // A second finger 100 px right of the first; then it swings to 200 px below it: twice the
        // distance, a quarter turn, and the midpoint moves by (-50, +100).
        handler.onTouch(view, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        handler.onTouch(view, event(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2, view.getScaleX(), 0.01);
        assertEquals(2, view.getScaleY(), 0.01);
        assertEquals(90, view.getRotation(), 0.01);
        assertEquals(-30, view.getTranslationX(), 0.01);
        assertEquals(140, view.getTranslationY(), 0.01);

        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE), told);
    }
}
