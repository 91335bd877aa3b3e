/*
 * Tests the photo editor under Robolectric by opening it on a saved 120×80 JPEG that is red on the
 * left and blue on the right, then driving each panel: background patterns, blur bar, stickers,
 * text, outlines, GPU effects and the magic brush, plus the save and back flows. open() writes the
 * photo, builds the activity and polls until its loaders have filled the fields the tests read, so
 * every test calls it first. waitFor and settle pump the paused main looper. touch builds
 * multi-pointer events, and render, near and box measure what a view actually draws.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dslr.camera.prorate.CommonDataUtils.GalleryUtils;
import dslr.camera.prorate.Dslrcameraapp.Magicbursh.OverlayBrushView;
import dslr.camera.prorate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photo.editor.common.ui.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DslrEffcetActivityTest {
    /**
     * The two halves of the test photo. Checks compare against them through near() because the
     * photo passes through lossy JPEG encoding.
     */
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    /** Opens the editor as the blur editor's save does: "image_uri" names a photo (left red, right blue). */
    private static DslrEffcetActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Columns 0–59 stay red and columns 60–119 turn blue, so the seam at x=59/60 shows whether
        // a blur has mixed the colours.
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        Canvas right = new Canvas(photo);
        // The clip confines drawColor to the right half. Without it the whole bitmap would turn
        // blue.
        right.clipRect(60, 0, 120, 80);
        right.drawColor(BLUE);
        File file = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is still lossy JPEG, which is why pixel checks allow a tolerance.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(app, DslrEffcetActivity.class).putExtra("image_uri", file.getAbsolutePath());
        DslrEffcetActivity a = Robolectric.buildActivity(DslrEffcetActivity.class, intent).setup().get();
        // Polls until every asynchronous result is published: the filtered bitmap, the edit flag,
        // the shown foreground, 21 filter paths, three list adapters and three emoji items. Tests
        // read these fields directly, so returning earlier would race the loaders.
        waitFor(() -> a.filteredBitmap != null && a.hasEdits && shown(a.fontView) != null && a.gpuFilterPaths.size() == 21
                && adapter(a, R.id.recyclerViewBackgroundPattern) != null && adapter(a, R.id.recyclerViewOutline) != null
                && adapter(a, R.id.recyclerViewGpuEffect) != null && a.emojiItems.size() == 3);
        return a;
    }

    /**
     * Returns null while the list has no adapter yet, which waitFor treats as not loaded.
     */
    private static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    private static Bitmap shown(ImageView view) {
        // Yields null for an empty or non-bitmap drawable, so polling conditions can test for
        // loading without a ClassCastException.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static void settle() {
        // Advances the paused main looper by 300 ms of virtual time, so posted and delayed work up
        // to that length runs before visibility is asserted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Background threads run in real time while the main looper only runs when idled. Each
        // round therefore sleeps 10 ms and then idles to deliver posted results, for at most 1000
        // rounds (about 10 s).
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Clicks a bar button and checks that its panel is the one shown. */
    private static void openPanel(DslrEffcetActivity a, int button, View panel) {
        a.findViewById(button).performClick();
        settle();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    private static void closePanel(DslrEffcetActivity a, int done, View panel) {
        a.findViewById(done).performClick();
        settle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static void tap(RecyclerView list, int position) {
        // Settles first so the list has laid out its rows. findViewHolderForAdapterPosition
        // returns null for an unbound position, and the click would then throw.
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Sends one touch event with one pointer per (x, y) pair. */
    private static boolean touch(View view, int action, float... xy) {
        // xy holds x,y pairs, so n is the number of pointers; a trailing odd value is dropped by
        // the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow pair order, so the second pair is pointer index 1, matching
            // POINTER_2_DOWN.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state 0, buttons 0, precision 1×1, device 0, edge flags
        // 0, source 0 and flags 0. The return value says whether the view consumed the event,
        // which the brush test relies on.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * ACTION_POINTER_DOWN with pointer index 1 shifted into the action means the second finger
     * lands while the first stays down.
     */
    private static final int POINTER_2_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private static Bitmap render(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean near(int c, int target) {
        // Each RGB channel must lie within 23 of the target and alpha must exceed 200. JPEG and
        // filter rounding pass this test, while transparent or faint pixels fail it.
        return Math.abs(Color.red(c) - Color.red(target)) < 24 && Math.abs(Color.green(c) - Color.green(target)) < 24
                && Math.abs(Color.blue(c) - Color.blue(target)) < 24 && Color.alpha(c) > 200;
    }

    /** Bounding box {left, top, right, bottom} of the pixels near a colour (or any painted one when colour is 0). */
    private static int[] box(Bitmap b, int color) {
        // r[4] counts the matched pixels. With no match the result stays {MAX, MAX, -1, -1, 0}, so
        // callers check r[4] before trusting the edges.
        int[] r = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1, 0};
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                // A colour of 0 selects any pixel with non-zero alpha, which the brush test uses
                // to find paint on the transparent overlay.
                if (color == 0 ? Color.alpha(c) > 0 : near(c, color)) {
                    r[0] = Math.min(r[0], x); r[1] = Math.min(r[1], y);
                    r[2] = Math.max(r[2], x); r[3] = Math.max(r[3], y);
                    r[4]++;
                }
            }
        }
        return r;
    }

    @Test
    public void openShowsMovableForegroundOverBlurredBackgroundAndClosesWithoutPhoto() throws Exception {
        DslrEffcetActivity a = open();
        // Opening the editor writes both the foreground and background images into the app's files
        // directory.
        assertTrue(new File(a.getFilesDir(), a.foregroundFileName).length() > 0);
        assertTrue(new File(a.getFilesDir(), a.backgroundFileName).length() > 0);
        Bitmap front = shown(a.fontView);
        // The foreground keeps the photo's 120 px width, so x=20 is in the red half and x=100 in
        // the blue half.
        assertEquals(120, front.getWidth());
        assertTrue(near(front.getPixel(20, 40), RED) && near(front.getPixel(100, 40), BLUE));
        // The background is the blurred photo: the seam mixes red and blue.
        assertSame(a.filteredBitmap, shown(a.backView));
        // x=59 is the last red column. A blur pulls blue into it, so red falls below 230 and blue
        // rises above 25.
        int seam = a.filteredBitmap.getPixel(59, 40);
        assertTrue(Color.red(seam) < 230 && Color.blue(seam) > 25);
        assertFalse(a.filteredBitmap.sameAs(a.baseBitmap));

        // A one-finger drag from (10,10) to (30,25) moves the foreground by exactly the finger's
        // offset, (20,15).
        touch(a.fontView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(a.fontView, MotionEvent.ACTION_MOVE, 30, 25);
        assertEquals(20f, a.fontView.getTranslationX(), 0.01f);
        assertEquals(15f, a.fontView.getTranslationY(), 0.01f);
        // The second finger starts 10 px to the right along x and moves to 20 px straight down.
        // The distance doubles (scale 2) and the angle turns from 0° to 90°.
        touch(a.fontView, POINTER_2_DOWN, 0, 0, 10, 0);
        touch(a.fontView, MotionEvent.ACTION_MOVE, 0, 0, 0, 20);
        assertEquals(2f, a.fontView.getScaleX(), 0.01f);
        assertEquals(90f, a.fontView.getRotation(), 0.5f);

        // Without an "image_uri" extra, the activity finishes itself during setup.
        Activity bare = Robolectric.buildActivity(DslrEffcetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DslrEffcetActivity.class)).setup().get();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void backgroundPatternsReplaceTheBackgroundAndBlurBarReblursOnRelease() throws Exception {
        DslrEffcetActivity a = open();
        openPanel(a, R.id.llBackgroundButton, a.backgroundListView);
        // The first entry is the photo's own background path, followed by the three asset
        // patterns.
        assertEquals(Arrays.asList(a.backgroundPath, "backgroud/bg_1.png", "backgroud/bg_2.png", "backgroud/bg_3.png"), a.patternPaths);
        RecyclerView patterns = a.findViewById(R.id.recyclerViewBackgroundPattern);
        // Position 1 swaps the base image for a 32 px wide pattern, and position 0 brings back the
        // 120 px photo.
        tap(patterns, 1);
        waitFor(() -> a.baseBitmap.getWidth() == 32);
        assertTrue(near(shown(a.backView).getPixel(16, 16), 0xFFFDD835));
        tap(patterns, 0);
        waitFor(() -> a.baseBitmap.getWidth() == 120);
        closePanel(a, R.id.lypatterndone, a.backgroundListView);

        openPanel(a, R.id.llBlurButton, a.colorListView);
        SeekBar bar = a.blurSeekBar;
        // Before the bar moves, x=40 (20 px left of the seam) is still pure red under the default
        // blur.
        assertTrue(near(a.filteredBitmap.getPixel(40, 40), RED));
        // The bar is pressed and released at 80% of its width. The stronger reblur is checked only
        // after ACTION_UP.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.8f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.8f, bar.getHeight() / 2f);
        assertTrue(a.filterStrength > 60);
        // Released: a wide blur now reaches 20 px from the seam.
        assertSame(a.filteredBitmap, shown(a.backView));
        // Blue now shows at x=40, so the wider radius reaches across 20 px of red.
        assertTrue(Color.blue(a.filteredBitmap.getPixel(40, 40)) > 25);
        closePanel(a, R.id.lycolordone, a.colorListView);
    }

    @Test
    public void stickerDialogAddsAStickerThatCanBeSelectedMovedScaledAndDeleted() throws Exception {
        DslrEffcetActivity a = open();
        a.stickerButton.performClick();
        settle();
        assertTrue(a.stickerDialog.isShowing());
        RecyclerView grid = a.stickerDialog.getWindow().findViewById(R.id.recyclerViewEmojie);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // rlEmoji3 switches the sticker category to index 3, which rebinds the grid. The thumbnail
        // check below waits for the new set's colour.
        a.stickerDialog.getWindow().findViewById(R.id.rlEmoji3).performClick();
        assertEquals(3, a.selectedIndex);
        settle();
        // Glide loads the switched grid's thumbnails in the background
        waitFor(() -> {
            ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSticker);
            // The centre of the first thumbnail is sampled, since the image is drawn into the
            // middle of the view.
            return near(render(first).getPixel(first.getWidth() / 2, first.getHeight() / 2), 0xFF3949AB);
        });
        // Tapping a thumbnail adds one StickerView to the edit layout and closes the dialog.
        tap(grid, 0);
        waitFor(() -> a.stickerViews.size() == 1);
        assertFalse(a.stickerDialog.isShowing());
        StickerView sticker = (StickerView) a.stickerEditLayout.getChildAt(0);
        settle();
        int color = 0xFF3949AB;
        // b is the bounding box of the sticker's colour, and its horizontal centre must lie within
        // 2 px of the view's centre.
        int[] b = box(render(sticker), color);
        assertEquals(sticker.getWidth() / 2f, (b[0] + b[2]) / 2f, 2);
        // Red pixels appear while the new sticker is selected. Clicking the photo deselects it and
        // they vanish.
        assertTrue(box(render(sticker), RED)[4] > 0);
        a.fontView.performClick();
        assertEquals(0, box(render(sticker), RED)[4]);

        float cx = (b[0] + b[2]) / 2f, cy = (b[1] + b[3]) / 2f;
        // A touch at the sticker's centre selects it again.
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        assertTrue(box(render(sticker), RED)[4] > 0);
        // Dragging by (20,10) shifts the box's left and top edges by the same amounts, within 2
        // px.
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 20, cy + 10);
        touch(sticker, MotionEvent.ACTION_UP, cx + 20, cy + 10);
        int[] moved = box(render(sticker), color);
        assertEquals(b[0] + 20, moved[0], 2);
        assertEquals(b[1] + 10, moved[1], 2);
        touch(sticker, MotionEvent.ACTION_DOWN, cx + 20, cy + 10);
        // Two fingers 10 px apart spread to 20 px, so the sticker's drawn width doubles, within 3
        // px.
        touch(sticker, POINTER_2_DOWN, cx + 20, cy + 10, cx + 30, cy + 10);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 20, cy + 10, cx + 40, cy + 10);
        touch(sticker, MotionEvent.ACTION_UP, cx + 20, cy + 10);
        int[] scaled = box(render(sticker), color);
        assertEquals(2 * (b[2] - b[0]), scaled[2] - scaled[0], 3);

        // A touch on the scaled box's top-left corner removes the sticker from both the layout and
        // stickerViews.
        touch(sticker, MotionEvent.ACTION_DOWN, scaled[0], scaled[1]);
        assertEquals(0, a.stickerEditLayout.getChildCount());
        assertTrue(a.stickerViews.isEmpty());
    }

    @Test
    public void textButtonOpensTextScreenAndItsResultBecomesASticker() throws Exception {
        DslrEffcetActivity a = open();
        a.textButton.performClick();
        // The text button starts TextActivity for a result with request code 444.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(444, started.requestCode);
        File text = new File(a.getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A RESULT_OK carrying "text_path" to a 40×20 PNG turns into a single sticker, which also
        // becomes the selected one.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("text_path", text.getAbsolutePath()));
        assertEquals(1, a.stickerViews.size());
        assertSame(a.selectedSticker, a.stickerEditLayout.getChildAt(0));
    }

    @Test
    public void outlineListStartsWithBorder00AndSetsTheTappedBorderAsForeground() throws Exception {
        DslrEffcetActivity a = open();
        // BorderLoadTask: border_00 first and only once, then the rest of the folder.
        assertEquals(Arrays.asList("border/border_00.png", "border/border_01.png", "border/border_02.png", "border/border_03.png"), a.outlineNames);
        openPanel(a, R.id.llOutlineButton, a.outlineLayout);
        tap((RecyclerView) a.findViewById(R.id.recyclerViewOutline), 1);
        // Tapping outline 1 replaces the foreground with that border image, which is 48 px wide.
        waitFor(() -> shown(a.fontView).getWidth() == 48);
        assertTrue(near(shown(a.fontView).getPixel(24, 24), 0xFFE53935));
        closePanel(a, R.id.lyoutlinedone, a.outlineLayout);
    }

    @Test
    public void effectListAppliesTheShiftedLookupAndPositionZeroRestoresTheOriginal() throws Exception {
        DslrEffcetActivity a = open();
        Bitmap original = shown(a.fontView);
        openPanel(a, R.id.llGpuEffectButton, a.gpuEffectView);
        RecyclerView effects = a.findViewById(R.id.recyclerViewGpuEffect);
        assertEquals(21, effects.getAdapter().getItemCount());
        tap(effects, 3);
        // Compared by identity: an effect installs a new bitmap, and position 0 must restore the
        // very same original object.
        waitFor(() -> shown(a.fontView) != original);
        // Position 3 takes lookupFliter/lookup2.png (that file's colour).
        java.lang.reflect.Field f = DslrEffcetActivity.class.getDeclaredField("gpuFilter");
        f.setAccessible(true);
        assertTrue(near(((jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter) f.get(a)).bitmap.getPixel(0, 0), 0xFFFDD835));
        tap(effects, 0);
        waitFor(() -> shown(a.fontView) == original);
        closePanel(a, R.id.llGpuEffectOK, a.gpuEffectView);
    }

    @Test
    public void magicBrushPaintsWithTheChosenBrushUndoDeleteAndDone() throws Exception {
        DslrEffcetActivity a = open();
        openPanel(a, R.id.llMagicBurshButton, a.brushEffectsLayout);
        RecyclerView brushes = a.findViewById(R.id.recyclerViewMagicBursh);
        // The brush list's adapter is attached later, so the test waits before counting seven
        // brushes.
        waitFor(() -> brushes.getAdapter() != null);
        assertEquals(7, brushes.getAdapter().getItemCount());
        View overlay = a.overlay;
        // until the chosen brush is applied, touches fall through
        assertFalse(touch(overlay, MotionEvent.ACTION_DOWN, 20, 30));
        tap(brushes, 2);
        // Idles 600 ms so the delayed brush setup runs before any stroke is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        View canvas = a.findViewById(R.id.framelayoutCanvasSticker);
        // Two horizontal strokes, at y=30 and y=90, run from x=20 to x=100 on the canvas
        // container.
        for (int y : new int[]{30, 90}) {
            touch(canvas, MotionEvent.ACTION_DOWN, 20, y);
            touch(canvas, MotionEvent.ACTION_MOVE, 100, y);
            touch(canvas, MotionEvent.ACTION_UP, 100, y);
        }
        int[] two = box(render(overlay), 0);
        // The painted area reaches above y=30 and below y=90, so both strokes landed with some
        // thickness around their lines.
        assertTrue(two[1] < 30 && two[3] > 90);
        // strokes paint without moving the photo
        assertEquals(0f, a.fontView.getTranslationX(), 0f);
        // the stroke is stamped with the third brush's picture
        Bitmap third = BitmapFactory.decodeStream(a.getAssets().open("brushthumb/b3.jpg"));
        // (60,30) lies midway along the first stroke.
        assertTrue(near(render(overlay).getPixel(60, 30), third.getPixel(third.getWidth() / 2, third.getHeight() / 2)));
        // Undo removes the later stroke at y=90, so the remaining paint ends above y=60.
        a.magicUndoButton.performClick();
        int[] one = box(render(overlay), 0);
        assertTrue(one[4] > 0 && one[3] < 60);
        a.magicDeleteButton.performClick();
        assertEquals(0, box(render(overlay), 0)[4]);
        closePanel(a, R.id.layMagicBrushDone, a.brushEffectsLayout);
        // After Done the overlay no longer consumes touches, and its paint stays cleared.
        assertFalse(touch(overlay, MotionEvent.ACTION_DOWN, 20, 30));
        assertEquals(0, box(render(overlay), 0)[4]);

        // Left by another panel, the brush panel gives the photo back to the fingers.
        openPanel(a, R.id.llMagicBurshButton, a.brushEffectsLayout);
        // A brush is chosen, then another panel is opened and closed before any stroke is made.
        tap(brushes, 2);
        openPanel(a, R.id.llOutlineButton, a.outlineLayout);
        closePanel(a, R.id.lyoutlinedone, a.outlineLayout);
        touch(canvas, MotionEvent.ACTION_DOWN, 10, 10);
        touch(canvas, MotionEvent.ACTION_MOVE, 30, 25);
        // The drag moves the photo by 20 px again, as in the first test.
        assertEquals(20f, a.fontView.getTranslationX(), 0.01f);
    }

    @Test
    public void saveOpensSavedScreenAndBackAsksToSaveOrDiscardOnlyWithUnsavedEdits() throws Exception {
        DslrEffcetActivity a = open();
        a.saveButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
                && SavedActivity.class.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()));
        String uri = shadowOf(a).getNextStartedActivity().getStringExtra("URI");
        assertTrue(uri.startsWith("file://") && GalleryUtils.getSavedImages().contains(uri.substring(7)));
        // With nothing unsaved after saving, back finishes straight away without a dialog.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // A fresh editor has edits (open waits for hasEdits), so back asks before leaving.
        DslrEffcetActivity b = open();
        b.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int saved = GalleryUtils.getSavedImages().size();
        // The positive button saves one more image, shows the success toast and finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(b::isFinishing);
        assertEquals(saved + 1, GalleryUtils.getSavedImages().size());
        assertEquals(b.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());

        DslrEffcetActivity c = open();
        c.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(c.isFinishing());
        assertEquals(saved + 1, GalleryUtils.getSavedImages().size());
    }

    @Test
    public void blurBarColourRampsFromGreenThroughYellowToRed() throws Exception {
        DslrEffcetActivity a = open();
        Drawable clip = ((LayerDrawable) a.blurSeekBar.getProgressDrawable()).findDrawableByLayerId(R.id.progressshape);
        // Each row is {progress, expected filterStrength, expected colour}. Progress 0 gives
        // strength 1, not 0, while 50 and 100 pass through unchanged.
        int[][] expected = {{0, 1, Color.rgb(59, 255, 0)}, {50, 50, Color.rgb(255, 255, 0)}, {100, 100, Color.rgb(255, 55, 0)}};
        for (int[] e : expected) {
            a.blurSeekBar.setProgress(e[0]);
            assertEquals(e[1], a.filterStrength);
            Bitmap pixel = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            clip.setBounds(0, 0, 4, 4);
            // Level 10000 is the full level, so a clipping layer draws over its whole bounds.
            clip.setLevel(10000);
            clip.draw(new Canvas(pixel));
            assertEquals(e[2], pixel.getPixel(1, 1));
        }
    }

    @Test
    public void panelsHideInOrderOnBackAndHideAllViewsKeepsOnlyTheGivenPanel() throws Exception {
        DslrEffcetActivity a = open();
        // Back closes the panels in this order, one panel per press.
        View[] backOrder = {a.brushEffectsLayout, a.backgroundListView, a.colorListView, a.outlineLayout, a.gpuEffectView};
        for (View v : backOrder) v.setVisibility(View.VISIBLE);
        // hideAllViews leaves only the given panel visible and also turns brush drawing off.
        a.hideAllViews(a.outlineLayout);
        settle();
        for (View v : backOrder) assertEquals(v == a.outlineLayout ? View.VISIBLE : View.GONE, v.getVisibility());
        assertTrue(OverlayBrushView.drawingDisabled);

        for (View v : backOrder) { v.setVisibility(View.VISIBLE); v.setAlpha(1); }
        OverlayBrushView.drawingDisabled = false;
        // Press i hides backOrder[0..i] and leaves the rest visible. drawingDisabled is reset each
        // round so only the brush press can set it.
        for (int i = 0; i < backOrder.length; i++) {
            a.onBackPressed();
            settle();
            for (int j = 0; j < backOrder.length; j++) assertEquals(j <= i ? View.GONE : View.VISIBLE, backOrder[j].getVisibility());
            // Only closing the brush panel stops drawing.
            assertEquals(i == 0, OverlayBrushView.drawingDisabled);
            OverlayBrushView.drawingDisabled = false;
        }
        assertFalse(a.isFinishing());
        // With every panel hidden and edits pending, back shows the save-or-discard dialog instead
        // of finishing.
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        for (View v : backOrder) { v.setVisibility(View.VISIBLE); v.setAlpha(1); }
        // Passing null hides every panel.
        a.hideAllViews(null);
        settle();
        for (View v : backOrder) assertEquals(View.GONE, v.getVisibility());
    }
}
