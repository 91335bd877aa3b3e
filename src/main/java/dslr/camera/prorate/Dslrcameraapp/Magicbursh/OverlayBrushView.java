package dslr.camera.prorate.Dslrcameraapp.Magicbursh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Paints with the chosen brush: each finger stroke stamps the brush bitmap along its path, with
 * the stamps about half a brush apart. A stroke keeps the brush it was drawn with. undo() removes
 * the last stroke and delete() all of them.
 */
public class OverlayBrushView extends View {
    /**
     * Drawing takes touches only while none of these is set. The editor sets drawingDisabled when
     * a panel closes the brush panel and brushLayoutHidden when its toolbar back does; brushPending
     * stays set until a chosen brush reaches setBrushResFoundMap. Whoever opens the brush panel
     * clears them.
     */
    public static boolean drawingDisabled;
    public static boolean brushLayoutHidden;
    public static boolean brushPending;

    private Bitmap brush;
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    static class Stroke {
        final Bitmap brush;
        final ArrayList<PointF> stamps = new ArrayList<>();

        Stroke(Bitmap brush) {
            this.brush = brush;
        }
    }

    public OverlayBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushResFoundMap(Bitmap brush) {
        this.brush = brush;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void delete() {
        strokes.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without drawing, touches fall through to the views below.
        if (drawingDisabled || brushLayoutHidden || brushPending || brush == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Stroke stroke = new Stroke(brush);
            stroke.stamps.add(new PointF(x, y));
            strokes.add(stroke);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
            Stroke stroke = strokes.get(strokes.size() - 1);
            PointF last = stroke.stamps.get(stroke.stamps.size() - 1);
            float spacing = Math.max(1, stroke.brush.getWidth() / 2);
            float distance = (float) Math.hypot(x - last.x, y - last.y);
            // Stamps go in at equal steps from the last one towards the finger.
            for (int i = 1; i * spacing <= distance; i++) {
                float t = i * spacing / distance;
                stroke.stamps.add(new PointF(last.x + (x - last.x) * t, last.y + (y - last.y) * t));
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            for (PointF stamp : stroke.stamps) {
                canvas.drawBitmap(stroke.brush, stamp.x - stroke.brush.getWidth() / 2f,
                        stamp.y - stroke.brush.getHeight() / 2f, paint);
            }
        }
    }
}
