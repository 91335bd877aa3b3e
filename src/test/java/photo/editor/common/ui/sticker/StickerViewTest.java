package photo.editor.common.ui.sticker;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    int selects, deletes;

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

    static int pixel(StickerView view, int x, int y) {
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out.getPixel(x, y);
    }

    @Test
    public void tapSelectsDragMovesPinchScalesAndTheCornerButtonDeletes() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        view.setBitmap(bitmap);
        view.setOperationListener(new StickerView.OperationListener() {
            public void onSelect(StickerView stickerView) {
                selects++;
                stickerView.setInEdit(true);
            }

            public void onDelete() {
                deletes++;
            }
        });
        view.layout(0, 0, 400, 400);
        // Centred: x 150..250, y 175..225.
        assertEquals(Color.BLUE, pixel(view, 200, 200));
        assertFalse(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
        assertEquals(0, selects);

        assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 200, 200)));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250, 200));
        assertEquals(1, selects);
        assertEquals(0, pixel(view, 180, 200));
        assertEquals(Color.BLUE, pixel(view, 290, 200));

        // Fingers 20 px apart spread to 40 px: twice the size around the centre (250, 200).
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 250, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250, 200, 270, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 250, 200, 290, 200));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250, 200));
        assertEquals(Color.BLUE, pixel(view, 340, 240));
        assertEquals(Color.BLUE, pixel(view, 160, 160));

        // The delete button sits on the top-left corner, now at (150, 150).
        assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 150, 150)));
        assertEquals(1, deletes);
    }
}
