package dslr.camera.prorate.Dslrcameraapp.Magicbursh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OverlayBrushViewTest {

    static void stroke(OverlayBrushView view, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 180, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, y, 0));
    }

    static int pixel(OverlayBrushView view, int x, int y) {
        Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out.getPixel(x, y);
    }

    @Test
    public void strokesStampTheBrushUndoDropsTheLastDeleteClearsAndFlagsStopDrawing() {
        OverlayBrushView view = new OverlayBrushView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 200);
        Bitmap brush = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        brush.eraseColor(Color.RED);
        OverlayBrushView.drawingDisabled = false;
        OverlayBrushView.brushLayoutHidden = false;
        OverlayBrushView.brushPending = true;
        view.setBrushResFoundMap(brush);
        // Until the chosen brush is applied, touches fall through and nothing is painted.
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 50, 0)));

        OverlayBrushView.brushPending = false;
        stroke(view, 50);
        stroke(view, 150);
        // Stamps run all along each stroke.
        assertEquals(Color.RED, pixel(view, 100, 50));
        assertEquals(Color.RED, pixel(view, 177, 150));

        view.undo();
        assertEquals(Color.RED, pixel(view, 100, 50));
        assertEquals(0, pixel(view, 100, 150));

        view.delete();
        assertEquals(0, pixel(view, 100, 50));

        OverlayBrushView.drawingDisabled = true;
        stroke(view, 50);
        assertEquals(0, pixel(view, 100, 50));
        OverlayBrushView.drawingDisabled = false;
    }
}
