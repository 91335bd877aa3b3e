/*
 * Robolectric tests that open SavedActivity the way the effects editor does and check what its
 * buttons, preview and other-apps list do. Before each test, savePhoto writes a fresh green PNG
 * and stores its file URI in uri. open() passes that URI as the "URI" extra and drains the main
 * looper. Work that finishes on other threads, such as the image load or the network list, is
 * awaited with waitFor. Click results are read one at a time from the shadow's queue of started
 * activities and from ShadowToast.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.R;
import dslr.camera.prorate.host.MoreAppsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the saved screen, opened by the effects editor with "URI" = file URI of the photo. */
@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {
    /**
     * One application object for the whole test class, used both to save the photo and to build
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String uri;

    @Before
    public void savePhoto() throws Exception {
        // A solid 40x30 colour, so the preview test can check any one pixel against this exact
        // value.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        uri = "file://" + GalleryImages.saveBitmap(app, bitmap, "saved", 100, "png");
    }

    private SavedActivity open() {
        Intent intent = new Intent(app, SavedActivity.class).putExtra("URI", uri);
        // setup() runs create, start and resume; idling then runs whatever those posted to the
        // main thread.
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds. The real sleep lets background threads
        // progress, and idle() then delivers the results they posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the condition never came true within the time limit.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every share path must send ACTION_SEND with the saved file as EXTRA_STREAM, plus text ending
     * in "id=" and this app's package name.
     */
    private void assertShared(Intent sent) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.parse(uri), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void previewShowsSavedPhotoFromFileUri() throws Exception {
        ImageView preview = open().findViewById(R.id.shareimageview);
        waitFor(() -> preview.getDrawable() != null);
        Drawable shown = preview.getDrawable();
        // getCurrent() unwraps any wrapper drawable; for the 40x30 bitmap the sampled pixel is
        // (20, 15).
        Bitmap pixels = ((GlideBitmapDrawable) shown.getCurrent()).getBitmap();
        assertEquals(0xFF2E7D32, pixels.getPixel(pixels.getWidth() / 2, pixels.getHeight() / 2));
    }

    @Test
    public void appButtonsShareToThatAppOnlyOrSayNotInstalled() throws Exception {
        // With checkActivities on, starting an intent that no installed activity resolves fails as
        // on a device, instead of just being recorded.
        shadowOf(app).checkActivities(true);
        SavedActivity activity = open();
        // Each app has two clickable views, the row and its icon, and both must behave alike.
        int[][] buttons = {{R.id.llWhatsapp, R.id.iv_whatsapp}, {R.id.llInstagram, R.id.iv_instagram}, {R.id.llFacbook, R.id.iv_facebook}};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        String[] names = {"WhatsApp", "Instagram", "Facebook"};
        for (int i = 0; i < 3; i++) {
            for (int id : buttons[i]) {
                // Before the app is registered, each click must add exactly one toast naming it
                // and must start nothing.
                int toasts = ShadowToast.shownToastCount();
                activity.findViewById(id).performClick();
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
            ComponentName share = new ComponentName(packages[i], packages[i] + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
            for (int id : buttons[i]) {
                activity.findViewById(id).performClick();
                // getNextStartedActivity consumes the entry, so each click is checked on its own
                // intent.
                Intent sent = shadowOf(activity).getNextStartedActivity();
                assertEquals(packages[i], sent.getPackage());
                assertShared(sent);
            }
        }
    }

    @Test
    public void moreSharesThroughSystemChooser() {
        SavedActivity activity = open();
        // Both the row and the icon must open the system chooser.
        for (int id : new int[]{R.id.llMore, R.id.iv_Share_More}) {
            activity.findViewById(id).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The wrapped intent names no package, so the chooser may offer any app.
            assertNull(sent.getPackage());
            assertShared(sent);
        }
    }

    @Test
    public void homeOpensDashboardAloneAndBackCloses() {
        SavedActivity activity = open();
        activity.findViewById(R.id.imgHome).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        // Exact equality, so any extra flag on the home intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing.
        SavedActivity other = open();
        other.findViewById(R.id.imgBack).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void onlineListsOtherAppsAndOpensStorePage() throws Exception {
        // start() points Java's HTTP proxy properties at the local server; the finally block
        // clears them so later tests do not go through it.
        MoreAppsServer.start();
        try {
            SavedActivity activity = open();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The list is filled asynchronously from the server's data, so the test waits until
            // the adapter holds three entries.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            assertEquals("com.example.editor", activity.items.get(1).getAppPackage());
            // findViewHolderForAdapterPosition gives null unless position 1 has been laid out.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.editor", store.getDataString());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void offlineSaysCheckConnectionAndListStaysEmpty() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see itself offline when it is created.
        shadowOf(manager).setActiveNetworkInfo(null);
        SavedActivity activity = open();
        assertEquals("Please cheked your internet connection!!", ShadowToast.getTextOfLatestToast());
        // items stays null and no adapter is set, so no request for the list was made.
        assertNull(activity.items);
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
