/*
 * Robolectric tests for TextActivity, started with no extras as the effects screen starts it. They
 * cover the text editor round trip, fonts and styles, fill colours, shadows, seek bars, textures,
 * saving and back. start() builds the activity and can grant storage first. Panels open through
 * tapItem, and settle advances the looper clock so delayed work runs. Drawing is checked by
 * rendering views or saved files and counting exact pixel colours. answerEditor plays the
 * EditTextDialogActivity side of each startActivityForResult and feeds its result back. Assertions
 * read TextActivity's package-visible fields directly.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import dslr.camera.prorate.CommonDataUtils.DefaultValues;
import dslr.camera.prorate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * Both storage permissions are granted together. start(false) grants neither, so saving can
     * only ask for them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** TextActivity as the effects screen's text button starts it (TextClickListener: no extras). */
    private TextActivity start(boolean grantStorage) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so it already sees them at its first lifecycle
        // call.
        if (grantStorage) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        return Robolectric.buildActivity(TextActivity.class, new Intent(app, TextActivity.class)).setup().get();
    }

    private static void settle() {
        // idleFor moves the looper's clock forward, so posts delayed up to 500 ms also run; idle()
        // alone runs only work that is due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 seconds, with the main looper drained after each
        // sleep.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens a panel by its bottom-bar button and taps the list item at position. */
    private static void tapItem(Activity activity, int button, int list, int position) {
        activity.findViewById(button).performClick();
        settle();
        RecyclerView recyclerView = activity.findViewById(list);
        // The list's parent is the panel, and the bottom-bar button must have made it visible.
        assertEquals(View.VISIBLE, ((View) recyclerView.getParent()).getVisibility());
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would throw here.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int countPixels(View view, int color) {
        // The view must already be laid out; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return countPixels(bitmap, color);
    }

    /**
     * Counts only exact ARGB matches, so anti-aliased edge pixels are skipped; the callers'
     * threshold of more than 20 allows for that.
     */
    private static int countPixels(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    /**
     * Depth-first search that can return the root itself; it returns the first match in child
     * order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the started EditTextDialogActivity, taps one of its dialog buttons and hands its result back. */
    private static Activity answerEditor(TextActivity text, String expectedText, int button, String typed) {
        // TextActivity must have started the editor for result with request code 555, passing its
        // current text as "edit_text".
        ShadowActivity.IntentForResult started = shadowOf(text).getNextStartedActivityForResult();
        assertEquals(EditTextDialogActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(555, started.requestCode);
        assertEquals(expectedText, started.intent.getStringExtra("edit_text"));
        // The editor is built from the exact intent TextActivity sent, so it gets the same extras.
        Activity editor = Robolectric.buildActivity(EditTextDialogActivity.class, started.intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The editor's field is found by type inside the dialog's decor view.
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals(expectedText, field.getText().toString());
        // A null typed value leaves the field as it is, so a button is pressed on the unchanged
        // text.
        if (typed != null) field.setText(typed);
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
        // Passes the editor's result code and data to TextActivity as its activity result for the
        // recorded request.
        shadowOf(text).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    @Test
    public void editorOpensAtOnceOkSetsTextCancelKeepsItAndTappingTextReopens() {
        // No extras and no text yet, so TextActivity opens the editor at once with empty text;
        // answerEditor would fail if nothing had been started.
        TextActivity activity = start(false);
        Activity editor = answerEditor(activity, "", DialogInterface.BUTTON_POSITIVE, "Hello");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result comes back under "edttext_path", a different key from the "edit_text" used in
        // the request.
        assertEquals("Hello", shadowOf(editor).getResultIntent().getStringExtra("edttext_path"));
        assertEquals("Hello", activity.textView.getText().toString());

        // Tapping the text opens the editor again, now prefilled with "Hello".
        activity.textView.performClick();
        // Cancel leaves no result intent, so the typed "Changed" never reaches the text view.
        editor = answerEditor(activity, "Hello", DialogInterface.BUTTON_NEGATIVE, "Changed");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertNull(shadowOf(editor).getResultIntent());
        assertEquals("Hello", activity.textView.getText().toString());
    }

    @Test
    public void fontListSetsTypefaceAndStyleButtonsRestyleIt() {
        TextActivity activity = start(true);
        // Three font asset paths are listed, and position 1 is tapped below.
        assertEquals(3, activity.fontFamilies.size());
        tapItem(activity, R.id.llFont, R.id.recyclerViewFont, 1);
        assertSame(activity.typeface, activity.textView.getTypeface());
        // the tapped entry's font file, not the first one, measures the text
        Paint shown = activity.textView.getPaint(), tapped = new Paint(shown), first = new Paint(shown);
        tapped.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFamilies.get(1)));
        first.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFamilies.get(0)));
        assertEquals(tapped.measureText("Hill"), shown.measureText("Hill"), .01f);
        assertTrue(Math.abs(first.measureText("Hill") - shown.measureText("Hill")) > .5f);

        activity.findViewById(R.id.llTextBoldNormal).performClick();
        settle();
        // Opening the style panel must hide the font panel.
        assertEquals(View.VISIBLE, activity.normalBoldLayout.getVisibility());
        assertEquals(View.GONE, activity.fontLayout.getVisibility());
        int[][] styles = {{R.id.tvBold, Typeface.BOLD}, {R.id.tvItalic, Typeface.ITALIC},
                {R.id.tvBItalic, Typeface.BOLD_ITALIC}, {R.id.tvNormal, Typeface.NORMAL}};
        // Each style button restyles the chosen font. NORMAL comes last, so the check after the
        // loop proves it returns the same Typeface object the font list set.
        for (int[] style : styles) {
            activity.findViewById(style[0]).performClick();
            assertEquals(style[1], activity.textView.getTypeface().getStyle());
        }
        assertSame(activity.typeface, activity.textView.getTypeface());
    }

    @Test
    public void colorFillsTextAndGradientButtonsChooseWhichEndIsSet() {
        TextActivity activity = start(true);
        // Positions 2, 5 and 6 are tapped below, so the palette needs at least that many entries.
        assertTrue(activity.colors.size() >= 21);
        activity.textView.setText("HHH");
        tapItem(activity, R.id.btn_textColor, R.id.recyclerViewColorGallery, 2);
        settle();
        assertEquals(activity.colors.get(2), activity.firstColor);
        // Even a single colour is applied as a LinearGradient shader, not as a plain text colour.
        assertTrue(activity.textView.getPaint().getShader() instanceof LinearGradient);
        assertTrue(countPixels(activity.textView, Color.parseColor(activity.colors.get(2))) > 20);

        // checkbox off: the multi button does nothing
        activity.multiColorButton.performClick();
        assertTrue(activity.isSingleColor);

        // Checking the box turns off the default style and lets the multi-colour button switch
        // modes.
        activity.colorCheckBox.performClick();
        assertTrue(activity.colorCheckBox.isChecked());
        assertFalse(activity.isDefaultStyle);
        activity.multiColorButton.performClick();
        assertFalse(activity.isSingleColor);
        RecyclerView colors = activity.findViewById(R.id.recyclerViewColorGallery);
        // In two-colour mode a tap sets only secondColor; firstColor keeps position 2.
        colors.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(activity.colors.get(2), activity.firstColor);
        assertEquals(activity.colors.get(5), activity.secondColor);
        // Back in single mode, a tap sets firstColor again and leaves secondColor at position 5.
        activity.singleColorButton.performClick();
        assertTrue(activity.isSingleColor);
        colors.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(activity.colors.get(6), activity.firstColor);
        assertEquals(activity.colors.get(5), activity.secondColor);
    }

    @Test
    public void shadowColorAndSeekBarsChangeTheText() {
        TextActivity activity = start(true);
        activity.textView.setText("HHH");
        tapItem(activity, R.id.llShadowColor, R.id.recyclerViewShadowcolorGallery, 3);
        assertEquals(activity.colors.get(3), activity.shadowColor);
        // No fill colour was chosen in this test, so the paint still has no shader.
        assertNull(activity.textView.getPaint().getShader());
        assertEquals(Color.parseColor(activity.colors.get(3)), activity.textView.getShadowColor());

        // Progress 100 must give offsets of exactly 10 on both axes, and progress 37 must give a
        // radius of exactly 7.
        activity.shadowXYSeekBar.setProgress(100);
        assertEquals(10f, activity.textView.getShadowDx(), 0f);
        assertEquals(10f, activity.textView.getShadowDy(), 0f);
        activity.shadowRadiusSeekBar.setProgress(37);
        assertEquals(7f, activity.textView.getShadowRadius(), 0f);
        activity.textSizeSeekBar.setProgress(44);
        // textSize stores the raw progress; the view gets it in scaled pixels, so its pixel size
        // is 44 times scaledDensity.
        assertEquals(44, activity.textSize);
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(44 * density, activity.textView.getTextSize(), 0.01f);
        activity.textOpacitySeekBar.setProgress(50);
        // Opacity progress 50 must give an alpha of exactly 0.5.
        assertEquals(0.5f, activity.textView.getAlpha(), 0f);
    }

    @Test
    public void texturesAreListedOnceAndFillTheText() throws Exception {
        TextActivity activity = start(true);
        activity.textView.setText("HHH");
        // Opening the texture panel loads its list asynchronously, so the test waits for the
        // adapter.
        activity.findViewById(R.id.llTextColor).performClick();
        RecyclerView patterns = activity.findViewById(R.id.recyclerViewTexturnPattern);
        waitFor(() -> patterns.getAdapter() != null);
        assertEquals(4, activity.textureList.size());
        settle();
        RecyclerView.Adapter<?> adapter = patterns.getAdapter();
        // Opening the panel a second time must keep the same adapter, which shows the textures are
        // not loaded again.
        activity.findViewById(R.id.llTextColor).performClick();
        settle();
        assertSame(adapter, patterns.getAdapter());

        // The position is found from the asset path, so the test does not depend on list order.
        int red = activity.textureList.indexOf("textures/texture_red.png");
        patterns.findViewHolderForAdapterPosition(red).itemView.performClick();
        waitFor(() -> activity.textView.getPaint().getShader() instanceof BitmapShader);
        // The rendered text must hold more than 20 pixels of 0xFFE53935 once the texture shader is
        // set.
        assertTrue(countPixels(activity.textView, 0xFFE53935) > 20);
    }

    @Test
    public void saveWritesTextPngAndReturnsItsPathBackCancelsAndNoPermissionOnlyAsks() {
        TextActivity denied = start(false);
        // Without storage permission, Save only requests it, with code
        // DefaultValues.storagePermissions; it does not finish and writes no file.
        denied.findViewById(R.id.imgSave).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(DefaultValues.storagePermissions, request.requestCode);
        assertFalse(denied.isFinishing());
        // The denied activity wrote nothing, so the next save in this test is the first and gets
        // the name Text_1.png.
        assertFalse(new File(denied.getFilesDir(), "Text_1.png").exists());

        TextActivity activity = start(true);
        activity.textView.setText("HHH");
        settle();
        // Save finishes with RESULT_OK and returns the absolute path of the PNG under "text_path".
        activity.findViewById(R.id.imgSave).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("text_path");
        assertEquals(new File(activity.getFilesDir(), "Text_1.png").getAbsolutePath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved width equals textViewLayout's width, so the whole text container is what gets
        // captured.
        assertEquals(activity.textViewLayout.getWidth(), saved.getWidth());
        assertTrue(countPixels(saved, Color.WHITE) > 20);

        // With the text dialog cancelled, the saved picture holds no grey hint.
        TextActivity empty = start(true);
        // Cancelling the first editor leaves the text empty, and only the path returned by Save is
        // checked.
        answerEditor(empty, "", DialogInterface.BUTTON_NEGATIVE, null);
        empty.findViewById(R.id.imgSave).performClick();
        Bitmap blank = BitmapFactory.decodeFile(shadowOf(empty).getResultIntent().getStringExtra("text_path"));
        assertEquals(0, countPixels(blank, empty.getResources().getColor(R.color.txt_light_gray)));

        TextActivity back = start(true);
        // The toolbar's navigation button is found by type, since it has no id used here.
        find(back.findViewById(R.id.toolbar), ImageButton.class).performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}
