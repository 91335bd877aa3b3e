/*
 * Keeps an off-screen ARGB bitmap that starts as the photo scaled to the view size and is drawn as
 * the view's whole content. Each touch event extends one path and draws all of it into that bitmap
 * with a clearing paint, so the pixels it covers become transparent. resetCanvas replaces the
 * bitmap with a fresh copy of the photo.
 */
package photo.blur.editor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * The photo drawn over the effect layer below it. Finger strokes erase the photo (PorterDuff
 * CLEAR) with a round brush of POINTSIZE pixels, so the effect shows where the finger passed.
 */
public class BrushCanvasView extends View {

    private final Bitmap photo;
    private final int canvasWidth;
    private final int canvasHeight;
    /**
     * Replaced on each resetCanvas call; layerCanvas is rebuilt with it so it always draws into
     * the current layer.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    private final Path path = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushCanvasView(Context context, Bitmap photo, int height, int width) {
        super(context);
        this.photo = photo;
        // Clamped to at least 1 because Bitmap.createBitmap rejects zero or negative sizes.
        this.canvasWidth = Math.max(1, width);
        this.canvasHeight = Math.max(1, height);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setPOINTSIZE(50);
        resetCanvas();
    }

    public void setPOINTSIZE(int size) {
        erasePaint.setStrokeWidth(size);
    }

    /** Draws the untouched photo again, dropping every stroke. */
    public void resetCanvas() {
        layer = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        layerCanvas.drawBitmap(Bitmap.createScaledBitmap(photo, canvasWidth, canvasHeight, true), 0, 0, null);
        path.reset();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(canvasWidth, canvasHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The lineTo to the same point gives the path a segment before the finger moves,
                // so the first drawPath can already mark the touch point with the round cap.
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        // The whole path since the last ACTION_DOWN is drawn again on each event; clearing pixels
        // that are already clear changes nothing.
        layerCanvas.drawPath(path, erasePaint);
        invalidate();
        return true;
    }
}
