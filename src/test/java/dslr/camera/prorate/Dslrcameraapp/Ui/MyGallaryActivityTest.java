/*
 * Tests the saved-photo album under Robolectric. Before each test, three JPEGs are saved through
 * GalleryImages with widths 10, 20 and 30 px and modification times one minute apart. openAlbum
 * grants both storage permissions, builds the activity and idles the main looper so the loaded
 * list is delivered before assertions. tapPhoto opens the full-screen pager dialog, which later
 * checks identify by the shown photo's width. The checks cover grid order and progress, the
 * no-permission case, paging, share, wallpaper, delete confirmation and the home screen's
 * permission path.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the album of saved photos, from the home screen's album button. */
@RunWith(RobolectricTestRunner.class)
public class MyGallaryActivityTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    /** Saved paths, oldest first; photo i is (i+1)*10 pixels wide. */
    private final List<String> saved = new ArrayList<>();

    @Before
    public void savePhotos() throws Exception {
        for (int i = 0; i < 3; i++) {
            // The distinct widths of 10, 20 and 30 px let a test tell which photo a view or
            // wallpaper holds.
            Bitmap bitmap = Bitmap.createBitmap((i + 1) * 10, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF000000 | (0x55 << (i * 8)));
            String path = GalleryImages.saveBitmap(app, bitmap, "photo" + i, 90, "jpg");
            // Later photos get later times, so photo2 is the newest and should head the grid.
            new File(path).setLastModified(1_600_000_000_000L + i * 60_000L);
            saved.add(path);
        }
    }

    private MyGallaryActivity openAlbum(Intent intent) {
        // setup() runs create, start and resume. The idle then delivers the photo list posted back
        // to the main thread.
        MyGallaryActivity activity = Robolectric.buildActivity(MyGallaryActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private MyGallaryActivity openAlbum() {
        // Both permissions must be granted first; without them the album loads nothing, as the
        // permission test shows.
        shadowOf(app).grantPermissions(WRITE, READ);
        return openAlbum(new Intent(app, MyGallaryActivity.class));
    }

    /** Taps grid item {@code position}; returns the full-screen dialog it opens. */
    private Dialog tapPhoto(MyGallaryActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGalleryPhoto);
        // Assumes the grid is laid out. The latest dialog is the one this tap opened.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gridListsSavedPhotosNewestFirstBehindProgress() {
        shadowOf(app).grantPermissions(WRITE, READ);
        // The activity is only created here, so the progress dialog can be seen before loading
        // finishes.
        ActivityController<MyGallaryActivity> controller = Robolectric.buildActivity(MyGallaryActivity.class, new Intent(app, MyGallaryActivity.class)).create();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        MyGallaryActivity activity = controller.start().resume().visible().get();
        shadowOf(getMainLooper()).idle();
        assertFalse(progress.isShowing());
        // Newest first: photo2, photo1, photo0.
        assertEquals(Arrays.asList(saved.get(2), saved.get(1), saved.get(0)), activity.photoPaths);
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGalleryPhoto);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        ImageView thumb = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgThumb);
        // Thumbnails load off the main thread, so the test waits up to 100 rounds of 50 ms plus an
        // idle. Width 30 then confirms row 0 holds the newest photo.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            sleep();
        }
        assertEquals(30, thumb.getDrawable().getIntrinsicWidth());

        assertEquals("My Album", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's ImageButton is its navigation button, and clicking it finishes the album.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridIsEmptyWithoutStoragePermission() {
        MyGallaryActivity activity = openAlbum(new Intent(app, MyGallaryActivity.class));
        assertTrue(activity.photoPaths.isEmpty());
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGalleryPhoto);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingPhotoOpensFullscreenDialogAtIt() {
        MyGallaryActivity activity = openAlbum();
        Dialog dialog = tapPhoto(activity, 1);
        assertTrue(dialog.isShowing());
        // The pager opens at the tapped position 1, showing the 20 px wide photo.
        assertEquals(1, ((ViewPager) dialog.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(20, ((ImageView) dialog.findViewById(R.id.imgDisplay)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shareSendsPagersCurrentPhotoThroughChooser() {
        MyGallaryActivity activity = openAlbum();
        Dialog dialog = tapPhoto(activity, 0);
        ((ViewPager) dialog.findViewById(R.id.viewPager)).setCurrentItem(2);
        dialog.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(saved.get(0))), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setWallpaperUsesPagersCurrentPhotoAndClosesDialog() {
        MyGallaryActivity activity = openAlbum();
        Dialog dialog = tapPhoto(activity, 0);
        ((ViewPager) dialog.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 is the 20 px photo; setting it as wallpaper keeps its file and closes the dialog.
        dialog.findViewById(R.id.llSetWallpaper).performClick();
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(20, wallpaper.getWidth());
        assertTrue(new File(saved.get(1)).exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksThenRemovesPhotoUntilNoneLeft() {
        MyGallaryActivity activity = openAlbum();
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGalleryPhoto);
        Dialog photo = tapPhoto(activity, 0);
        photo.findViewById(R.id.llDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Declining leaves the dialog, the file and the three grid items untouched.
        confirm.findViewById(R.id.delete_no).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(photo.isShowing());
        assertTrue(new File(saved.get(2)).exists());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Each round deletes the newest remaining photo at position 0, and the first round reuses
        // the dialog already open. Once none are left, the "No Image Found.." toast appears.
        for (int left = 2; left >= 0; left--) {
            String newest = activity.photoPaths.get(0);
            photo = left == 2 ? photo : tapPhoto(activity, 0);
            photo.findViewById(R.id.llDelete).performClick();
            confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.delete_yes).performClick();
            // Idling delivers the list refresh before the counts are checked.
            shadowOf(getMainLooper()).idle();
            assertFalse(new File(newest).exists());
            assertEquals(left, activity.photoPaths.size());
            assertEquals(left, grid.getAdapter().getItemCount());
            assertFalse(confirm.isShowing() || photo.isShowing());
            assertEquals(left == 0, "No Image Found..".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void albumWithoutPermissionAsksBothThenShowsSettingsDialog() {
        // Only CAMERA is granted, so the album button has to request WRITE and READ together.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.llAlbum).performClick();
        assertEquals(Arrays.asList(WRITE, READ),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // Drains the started-activity queue so the settings intent read later is the next one
        // started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // permission requests
        }
        // With permission still denied, a second tap shows a dialog whose positive button opens
        // this app's details settings page.
        home.findViewById(R.id.llAlbum).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    private static void sleep() {
        // Sleeps 50 ms of real time, then idles the main looper so background results are
        // delivered.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(getMainLooper()).idle();
    }
}
