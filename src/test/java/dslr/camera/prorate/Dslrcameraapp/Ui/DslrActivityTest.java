/*
 * Robolectric tests for a photo blur editor and the helpers it uses. The crop screen hands a
 * picture to the editor, which offers blur and pixelate tabs whose brush strokes reveal the
 * effect, radial and linear overlays that follow touch, a save path that writes through a media
 * store and starts an effects screen, and a back button. Other tests call private sizing helpers
 * by reflection and check the Gaussian blur, motion blur and FilterAdjuster directly. The tests
 * share static state, ImageData and DslrActivity's static fields, so each one sets what it needs
 * before building an activity. The helpers build a test photo, open the editor on it, drag a
 * finger, and poll for work that finishes off the main thread.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import dslr.camera.prorate.CommonDataUtils.FilterAdjuster;
import dslr.camera.prorate.R;
import dslr.camera.prorate.host.MediaStoreProvider;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import photo.blur.editor.tools.ImageData;
import photo.blur.editor.tools.filters.gaussian.GaussianBlur;
import photo.blur.editor.tools.filters.motion.MotionBlur;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 320x480 dp screen at mdpi, where one dp is one pixel, so the pixel sizes
 * asserted below (320 wide, 288x480) follow directly from this screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class DslrActivityTest {

    /** A 320x240 PNG photo: 40 px red checker, green across, blue down (fits the 320 px screen as is). */
    private static Bitmap photo() throws Exception {
        // Row-major pixels: index i is the point x = i % 320, y = i / 320.
        int[] px = new int[320 * 240];
        // Red is 255 where x/40 + y/40 is odd. For example, (45, 0) gives 1 + 0, so red is 255,
        // while (45, 40) gives 2, so red is 0. Green rises 0 to 255 across x, and blue rises 0 to
        // 255 down y.
        for (int i = 0; i < px.length; i++)
            px[i] = Color.rgb((i % 320 / 40 + i / 320 / 40) % 2 * 255, i % 320 * 255 / 319, i / 320 * 255 / 239);
        Bitmap b = Bitmap.createBitmap(px, 320, 240, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding the file back gives a new bitmap object with the same
            // pixels as the one built in memory.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * The ImageData statics are set before the activity is built, because the tests compare what
     * the editor shows against this photo. setup() runs the activity through create, start and
     * resume, and idle() then runs anything posted to the main looper.
     */
    private static DslrActivity openEditor(Bitmap photo) {
        ImageData.bitmap = photo;
        ImageData.width = photo.getWidth();
        ImageData.height = photo.getHeight();
        DslrActivity activity = Robolectric.buildActivity(DslrActivity.class, new Intent()).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Assumes the view is an ImageView holding a BitmapDrawable; any other view throws
     * ClassCastException here.
     */
    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /**
     * A vertical drag at x from y0 to y1. Its single move event makes the path one straight
     * segment, and the event times 0, 5 and 9 ms only keep the order.
     */
    private static void stroke(View view, float x, float y0, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /**
     * Waits at most 500 rounds of 20 ms, about 10 s. Idling the main looper each round delivers
     * any results posted back to the UI thread, and the final assert fails the test if the
     * condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the alpha of the bitmap the overlay ImageView currently shows.
     */
    private static int alpha(View overlay, int x, int y) {
        return Color.alpha(shown(overlay).getPixel(x, y));
    }

    @Test
    public void cropShowsPictureBackClosesDoneOpensEditorWithPictureFittedToScreen() throws Exception {
        // A small portrait picture is scaled up to the 320x480 screen's height, as the editor fits it.
        Bitmap photo = Bitmap.createScaledBitmap(photo(), 180, 300, true);
        ((MyApplication) RuntimeEnvironment.getApplication()).bitmap = photo;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertSame(photo, shown(crop.findViewById(R.id.crop_image)));
        crop.findViewById(R.id.crop_done).performClick();
        // Scaling 300 up to 480 is a factor of 1.6, so the width becomes 180 × 1.6 = 288.
        assertEquals(288, ImageData.width);
        assertEquals(480, ImageData.height);
        // The intent the crop screen started is passed on to build the editor, so the editor opens
        // as it would after Done.
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(DslrActivity.class.getName(), next.getComponent().getClassName());
        DslrActivity editor = Robolectric.buildActivity(DslrActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // Untouched, the blur and pixelate tabs show the picture exactly over their frames.
        assertTrue(DslrActivity.captureView(editor.findViewById(R.id.framelayoutBlurMain)).sameAs(ImageData.bitmap));
        editor.findViewById(R.id.llPixelate).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(DslrActivity.captureView(editor.findViewById(R.id.frameLayoutPixelateSaved)).sameAs(ImageData.bitmap));
        // Back on the crop screen finishes it.
        crop.findViewById(R.id.crop_back).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void blurTabRadiusBarBrushPaintingAndReset() throws Exception {
        Bitmap photo = photo();
        DslrActivity a = openEditor(photo);
        View blurred = a.findViewById(R.id.blur_iv_Original_Image);
        View frame = a.findViewById(R.id.framelayoutBlurMain);
        SeekBar radiusBar = a.findViewById(R.id.blur_seek_Blur_Radious);
        SeekBar brushBar = a.findViewById(R.id.blur_seek_Brush_Size);
        // The blurred layer starts at radius 15 at full scale.
        assertTrue(shown(blurred).sameAs(GaussianBlur.apply(photo, 1f, 15)));
        assertEquals(25, radiusBar.getMax());
        // Progress 25, the maximum, gives radius 26, one more than the progress; reset's progress
        // 14 gives the default 15 the same way.
        radiusBar.setProgress(25);
        Bitmap blur26 = GaussianBlur.apply(photo, 1f, 26);
        assertTrue(shown(blurred).sameAs(blur26));

        // Brush 0 + 30 = 30 px wide: the stroke along x=80 uncovers (78, 70) but not (103, 70).
        brushBar.setProgress(0);
        // The point (78, 70) is 2 px from the stroke line, inside the 15 px half-width, while
        // (103, 70) is 23 px away, outside it.
        stroke(a.blurCanvasView, 80, 50, 110);
        Bitmap shot = DslrActivity.captureView(frame);
        // Guards that the photo and the blur really differ at this point, so the next assertion
        // can tell which one shows.
        assertNotEquals(photo.getPixel(78, 70), blur26.getPixel(78, 70));
        assertEquals(blur26.getPixel(78, 70), shot.getPixel(78, 70));
        assertEquals(photo.getPixel(103, 70), shot.getPixel(103, 70));
        // Progress 70 gives a 100 px brush, whose 50 px half-width now reaches x = 103.
        brushBar.setProgress(70);
        stroke(a.blurCanvasView, 80, 50, 110);
        assertEquals(blur26.getPixel(103, 70), DslrActivity.captureView(frame).getPixel(103, 70));

        // Reset restores radius progress 14 and brush progress 20 and clears the painted mask, so
        // (78, 70) shows the photo again.
        a.findViewById(R.id.blur_iiv_Reset).performClick();
        assertEquals(14, radiusBar.getProgress());
        assertEquals(20, brushBar.getProgress());
        assertTrue(shown(blurred).sameAs(GaussianBlur.apply(photo, 1f, 15)));
        assertEquals(photo.getPixel(78, 70), DslrActivity.captureView(frame).getPixel(78, 70));
    }

    @Test
    public void pixelateTabPixelBarCellsPaintingAndReset() throws Exception {
        Bitmap photo = photo();
        DslrActivity a = openEditor(photo);
        a.findViewById(R.id.llPixelate).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llPixelateView).getVisibility());
        View pixelated = a.findViewById(R.id.pixelate_iv_Original_Image);
        View frame = a.findViewById(R.id.frameLayoutPixelateSaved);
        // Progress 100 gives |100 - 100| + 20 = 20 cells a side: 16 x 12 px cells on 320 x 240.
        ((SeekBar) a.findViewById(R.id.pixelate_seek_Pixel_Size)).setProgress(100);
        Bitmap cells = shown(pixelated);
        assertEquals(320, cells.getWidth());
        int[] px = new int[320 * 240];
        cells.getPixels(px, 0, 320, 0, 0, 320, 240);
        // Every pixel must equal the top-left pixel of its cell: y rounded down to a multiple of
        // 12 and x rounded down to a multiple of 16. For example, (37, 30) maps to (32, 24).
        for (int i = 0; i < px.length; i++)
            assertEquals(px[(i / 320 - i / 320 % 12) * 320 + i % 320 - i % 16], px[i]);
        // Neighbouring cells differ, which shows the cells are exactly 16 by 12 and not larger.
        assertNotEquals(cells.getPixel(0, 0), cells.getPixel(16, 0));
        assertNotEquals(cells.getPixel(0, 0), cells.getPixel(0, 12));

        ((SeekBar) a.findViewById(R.id.pixelate_seek_Brush_Size)).setProgress(0);
        // With the smallest brush, x = 130 lies 30 px from the stroke at x = 100 and stays
        // unpainted.
        stroke(a.pixelateCanvasView, 100, 40, 120);
        Bitmap shot = DslrActivity.captureView(frame);
        assertNotEquals(photo.getPixel(100, 80), cells.getPixel(100, 80));
        assertEquals(cells.getPixel(100, 80), shot.getPixel(100, 80));
        assertEquals(photo.getPixel(130, 80), shot.getPixel(130, 80));

        a.findViewById(R.id.pixelate_iiv_Reset).performClick();
        // The expected reset image is 50 by 50 cells made by nearest-neighbour scaling down and
        // back up to 320x240.
        Bitmap at50 = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(photo, 50, 50, false), 320, 240, false);
        assertTrue(shown(pixelated).sameAs(at50));
        assertEquals(photo.getPixel(100, 80), DslrActivity.captureView(frame).getPixel(100, 80));
    }

    @Test
    public void radialAndLinearTabsBuildOverlaysFollowTouchAndSwitchOptions() throws Exception {
        Bitmap photo = photo();
        DslrActivity a = openEditor(photo);
        a.findViewById(R.id.llRadial).performClick();
        // Opening the radial tab shows a progress dialog while its filter previews build.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> a.filtersLoaded);
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llRadialView).getVisibility());
        // The Gaussian preview uses radius 60, and the motion preview is centred at (0, 0) with
        // strength .02.
        Bitmap[] expected = {GaussianBlur.apply(photo, 1f, 60), MotionBlur.apply(photo, 0, 0, .02f)};
        int[] icons = {R.id.img1Gaussian, R.id.img2Motion, R.id.img3Line, R.id.img4Box, R.id.img5Pixel};
        // Only the first two icons are compared pixel for pixel; the other three are only required
        // to hold a bitmap.
        for (int i = 0; i < 5; i++)
            assertTrue(i < 2 ? shown(a.findViewById(icons[i])).sameAs(expected[i]) : shown(a.findViewById(icons[i])) != null);

        View overlay = a.findViewById(R.id.radial_overlay_image);
        // Before any touch, the centre of the 320x240 picture is fully clear in the overlay.
        assertEquals(0, alpha(overlay, 160, 120));
        // The touch moves the clear spot to (60, 60). The far corner stays opaque, and (140, 60),
        // 80 px away, is mostly opaque until the radius is raised to its maximum of 120.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 60, 0));
        assertEquals(0, alpha(overlay, 60, 60));
        assertEquals(255, alpha(overlay, 300, 200));
        assertTrue(alpha(overlay, 140, 60) > 150);
        SeekBar radiusBar = a.findViewById(R.id.radial_seekbar);
        assertEquals(120, radiusBar.getMax());
        radiusBar.setProgress(120);
        assertTrue(alpha(overlay, 140, 60) < 100);
        ((SeekBar) a.findViewById(R.id.radial_overlay_transparency)).setProgress(54);
        // Transparency progress 54 gives image alpha 55, one more than the progress.
        assertEquals(55, ((ImageView) overlay).getImageAlpha());

        // Motion option: the overlay switches, and a touch recomputes the motion blur there.
        a.findViewById(R.id.imag_blur_line).performClick();
        // Right after switching, the motion overlay is still the preview centred at (0, 0).
        assertTrue(a.overlayBitmap.sameAs(expected[1]));
        // The touch starts a background recompute centred at (50, 60); canStartTask is false until
        // that work finishes.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        assertFalse(a.canStartTask);
        await(() -> a.canStartTask);
        assertTrue(a.overlayBitmap.sameAs(MotionBlur.apply(photo, 50, 60, .02f)));

        // The pixel option, stored under "pixl", is what the next editor's first run computes.
        a.findViewById(R.id.imag_blur_pixl).performClick();
        // In pixel mode, pixelBitmap is the very same object as rawBitmap.
        assertSame(a.pixelBitmap, a.rawBitmap);
        // A second editor on the same photo checks that the stored option carries over to its
        // first filter run.
        DslrActivity b = openEditor(photo);
        b.findViewById(R.id.llLinear).performClick();
        await(() -> b.filtersLoaded);
        assertSame(b.pixelBitmap, b.rawBitmap);
        View band = b.findViewById(R.id.radial_overlay_image);
        // The linear band follows the touch row: it is clear along y = 60 and opaque far below at
        // y = 220.
        band.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 60, 0));
        assertEquals(0, alpha(band, 160, 60));
        assertEquals(255, alpha(band, 160, 220));
    }

    @Test
    public void saveCapturesVisibleTabIntoMediaStoreAndOpensEffects() throws Exception {
        // Registers the MediaStoreProvider before Save inserts an image.
        MediaStoreProvider.register();
        Bitmap photo = photo();
        DslrActivity a = openEditor(photo);
        a.findViewById(R.id.llPixelate).performClick();
        shadowOf(getMainLooper()).idle();
        // Painting pixelate cells makes the captured tab differ from the photo.
        stroke(a.pixelateCanvasView, 100, 40, 120);
        a.findViewById(R.id.imgSaved).performClick();
        assertFalse(ImageData.savedBitmap.sameAs(photo));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DslrEffcetActivity.class.getName(), next.getComponent().getClassName());
        // The "image_uri" extra holds a file path that BitmapFactory can decode directly.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("image_uri"));
        // The saved image keeps the full 320x240 frame size.
        assertEquals(320, saved.getWidth());
        assertEquals(240, saved.getHeight());

        // Back from the effects editor the blur tab shows, and Save captures it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // After resume, the blur tab is the visible one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llDslrView).getVisibility());
        a.findViewById(R.id.imgSaved).performClick();
        // The untouched blur tab captures exactly the photo.
        assertTrue(ImageData.savedBitmap.sameAs(photo));
    }

    @Test
    public void backClosesEditor() throws Exception {
        DslrActivity a = openEditor(photo());
        // The back button finishes the editor.
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void computeBlurRadiusUsesShorterSideOverDivisor() throws Exception {
        // Built without setup(), so onCreate does not run; the instance is only needed to call the
        // private method.
        DslrActivity a = Robolectric.buildActivity(DslrActivity.class).get();
        Method m = DslrActivity.class.getDeclaredMethod("computeBlurRadius");
        m.setAccessible(true);
        // The result is the shorter side over ratioDivisor: 800/2 = 400. 801 also gives 400, so
        // the fraction is dropped.
        a.ratioDivisor = 2;
        int[][] sizes = {{1200, 800, 400}, {801, 1201, 400}, {500, 500, 250}};
        for (int[] s : sizes) {
            DslrActivity.sourceBitmap = Bitmap.createBitmap(s[0], s[1], Bitmap.Config.ALPHA_8);
            assertEquals(s[2], (float) m.invoke(a), 0f);
        }
        // With no source bitmap, the method falls back to 250.
        DslrActivity.sourceBitmap = null;
        assertEquals(250, (float) m.invoke(a), 0f);
    }

    @Test
    public void scaleToScreenFitsWidthOrHeightKeepingRatio() throws Exception {
        DslrActivity a = Robolectric.buildActivity(DslrActivity.class).get();
        Method m = DslrActivity.class.getDeclaredMethod("scaleToScreen", Bitmap.class);
        m.setAccessible(true);
        // These statics persist across tests; they set a 108x192 screen for the fits below.
        DslrActivity.screenWidth = 108;
        DslrActivity.screenHeight = 192;
        // 400x300 fits the width: 300 × 108/400 = 81. 300x400 fits the width too, since 144 ≤ 192.
        // For 100x400, fitting the width would give 432 > 192, so it fits the height: 100 ×
        // 192/400 = 48. A 50x50 picture is scaled up to 108x108.
        int[][] sizes = {{400, 300, 108, 81}, {300, 400, 108, 144}, {100, 400, 48, 192}, {50, 50, 108, 108}};
        for (int[] s : sizes) {
            Bitmap out = (Bitmap) m.invoke(a, Bitmap.createBitmap(s[0], s[1], Bitmap.Config.ARGB_8888));
            assertEquals(s[2], out.getWidth());
            assertEquals(s[3], out.getHeight());
            // The scaled result is also stored in the static sourceBitmap.
            assertSame(out, DslrActivity.sourceBitmap);
        }
    }

    @Test
    public void gaussianBlurKeepsFlatSpreadsEdgeAndScales() {
        Bitmap flat = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        flat.eraseColor(0xFF336699);
        Bitmap out = GaussianBlur.apply(flat, 1f, 10);
        // A flat colour is unchanged by blurring.
        for (int x = 0; x < 40; x++) assertEquals(0xFF336699, out.getPixel(x, 10));
        Bitmap edge = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        // The right half, x = 30 to 59, is white and the left half black.
        for (int x = 30; x < 60; x++) for (int y = 0; y < 20; y++) edge.setPixel(x, y, Color.WHITE);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 30; x++) edge.setPixel(x, y, Color.BLACK);
        out = GaussianBlur.apply(edge, 1f, 10);
        // Points 30 px from the edge, beyond the radius of 10, keep their colour.
        assertEquals(Color.BLACK, out.getPixel(0, 10));
        assertEquals(Color.WHITE, out.getPixel(59, 10));
        // Just either side of the edge, both reds are grey and rise toward the white side.
        int left = Color.red(out.getPixel(28, 10)), right = Color.red(out.getPixel(31, 10));
        assertTrue(left > 0 && left < right && right < 255);
        // Scale .5 halves the output width from 60 to 30.
        assertEquals(30, GaussianBlur.apply(edge, .5f, 10).getWidth());
    }

    @Test
    public void motionBlurKeepsCentreSharpAndSmearsAwayFromIt() {
        Bitmap checker = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) checker.setPixel(x, y, (x / 10 + y / 10) % 2 == 0 ? Color.WHITE : Color.BLACK);
        // Centred at (100, 100) with strength .02, on a 10 px checkerboard.
        Bitmap out = MotionBlur.apply(checker, 100, 100, .02f);
        // The centre and a point 5 px from it stay sharp, while (190, 105), 90 px away, mixes
        // black and white into grey.
        assertEquals(checker.getPixel(100, 100), out.getPixel(100, 100));
        assertEquals(checker.getPixel(105, 100), out.getPixel(105, 100));
        int far = Color.red(out.getPixel(190, 105));
        assertTrue(far > 0 && far < 255);
        Bitmap flat = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.GREEN);
        // A flat image is unchanged whatever the centre and strength.
        assertTrue(MotionBlur.apply(flat, 3, 7, .5f).sameAs(flat));
    }

    @Test
    public void filterAdjusterMapsPercentageOntoEachFilterRange() throws Exception {
        // Each row gives the GPUImage class suffix, a public field, and the field's value at 0%
        // and at 100%.
        String[] rows = {"SharpenFilter sharpness -4 4", "SepiaToneFilter intensity 0 2",
                "ContrastFilter contrast 0 2", "GammaFilter gamma 0 3", "BrightnessFilter brightness -1 1",
                "SobelEdgeDetectionFilter lineSize 0 5", "EmbossFilter intensity 0 4",
                "3x3TextureSamplingFilter lineSize 0 5", "HueFilter hue 0 360",
                "PixelationFilter pixel 1 100", "SaturationFilter saturation 0 2",
                "ExposureFilter exposure -10 10", "HighlightShadowFilter highlights 0 1",
                "HighlightShadowFilter shadows 0 1", "MonochromeFilter intensity 0 1",
                "OpacityFilter opacity 0 1", "RGBFilter red 0 1", "WhiteBalanceFilter temperature 2000 8000",
                "VignetteFilter vignetteStart 0 1", "DissolveBlendFilter mix 0 1",
                "GaussianBlurFilter blurSize 0 1", "CrosshatchFilter crossHatchSpacing 0 .06",
                "CrosshatchFilter lineWidth 0 .006", "BulgeDistortionFilter radius 0 1",
                "BulgeDistortionFilter scale -1 1", "GlassSphereFilter radius 0 1",
                "HazeFilter distance -.3 .3", "HazeFilter slope -.3 .3", "SphereRefractionFilter radius 0 1",
                "SwirlFilter angle 0 2"};
        for (String row : rows) {
            String[] r = row.split(" ");
            // newInstance needs a public no-argument constructor on each filter class.
            GPUImageFilter filter = (GPUImageFilter) Class.forName("jp.co.cyberagent.android.gpuimage.filter.GPUImage" + r[0]).newInstance();
            float lo = Float.parseFloat(r[2]), hi = Float.parseFloat(r[3]);
            for (int p : new int[]{0, 50, 100}) {
                new FilterAdjuster(filter).adjust(p);
                // Expected values are linear in the percentage: HueFilter at 50 gives 0 + 360 ×
                // 0.5 = 180, and WhiteBalanceFilter at 50 gives 5000.
                assertEquals(row + " @" + p, lo + (hi - lo) * p / 100f, filter.getClass().getField(r[1]).getFloat(filter), 1e-3);
            }
        }
        // Posterize at 50% expects 25 colour levels.
        GPUImagePosterizeFilter posterize = new GPUImagePosterizeFilter();
        new FilterAdjuster(posterize).adjust(50);
        assertEquals(25, posterize.colorLevels);
        GPUImageColorBalanceFilter colorBalance = new GPUImageColorBalanceFilter();
        new FilterAdjuster(colorBalance).adjust(100);
        // Colour balance at 100% expects midtones of 1, .5 and .33.
        assertArrayEquals(new float[]{1f, .5f, .33f}, colorBalance.midtones, 1e-6f);
        GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
        new FilterAdjuster(levels).adjust(40);
        // Levels at 40% expects min 0, mid .4 and max 1.
        assertArrayEquals(new float[]{0f, .4f, 1f}, new float[]{levels.min, levels.mid, levels.max}, 1e-6f);
    }
}
