/*
 * Draws one bitmap through a Matrix that holds its position and scale, so drawing, the hit test
 * and the corner points all use one transform. setBitmap clears the placement, and place centres
 * the bitmap once the view has a size, whichever of setBitmap and onSizeChanged comes last.
 * onTouchEvent edits the matrix in three modes: NONE, DRAG and ZOOM. The listener must be set
 * before touches arrive, because a press on the bitmap or on the delete circle calls it.
 */
package photo.editor.common.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one sticker bitmap through a matrix. A touch on the bitmap selects it (the listener decides
 * which sticker is in edit); one finger then moves it and a second finger scales it around its
 * centre. In edit it has a border and a delete button on its top-left corner. Touches off the
 * bitmap fall through to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onSelect(StickerView stickerView);

        void onDelete();
    }

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * False after setBitmap. place sets it once, so later size changes do not move a sticker the
     * user has already dragged.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float deleteRadius;
    private int mode = NONE;
    /**
     * lastX and lastY hold the first pointer's position from the previous event; lastDistance
     * holds the gap between the first two pointers while zooming.
     */
    private float lastX, lastY, lastDistance;

    public StickerView(Context context) {
        super(context);
        this.deleteRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.placed = false;
        place();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Centres the bitmap once the view has a size, shrunk to at most half the view each way.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 400x200 bitmap in a 600x600 view gives min(300/400, 300/200) = 0.75, and the
        // translation is ((600-300)/2, (600-150)/2) = (150, 225). The outer min with 1 keeps small
        // bitmaps at their own size.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * The bitmap's corners (top-left, top-right, bottom-right, bottom-left) on the view.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                    c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], deleteRadius, paint);
            paint.setColor(Color.WHITE);
            float d = deleteRadius / 2;
            canvas.drawLines(new float[]{c[0] - d, c[1] - d, c[0] + d, c[1] + d, c[0] - d, c[1] + d, c[0] + d, c[1] - d}, paint);
        }
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete circle is tested before the bitmap, so a press on the part of the
                // circle outside the bitmap still deletes. It counts only while the sticker is in
                // edit.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= deleteRadius) {
                    mode = NONE;
                    operationListener.onDelete();
                    return true;
                }
                if (!onBitmap(x, y)) {
                    // Returning false for a press off the bitmap means this view gets no more
                    // events of that gesture, so touches pass to the views below.
                    return false;
                }
                operationListener.onSelect(this);
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == DRAG) {
                    mode = ZOOM;
                    lastDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Moves by the change since the previous event, which relies on lastX and
                    // lastY being updated at the end of every handled event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM && lastDistance > 0) {
                    float distance = distance(event);
                    float[] corners = corners();
                    // Scales by the ratio of the new finger gap to the previous one, around the
                    // midpoint of the top-left to bottom-right diagonal. For example, a gap going
                    // from 100 to 120 pixels grows the sticker by 1.2.
                    matrix.postScale(distance / lastDistance, distance / lastDistance,
                            (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2);
                    lastDistance = distance;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture, so the remaining finger moves nothing until
                // a new press.
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
