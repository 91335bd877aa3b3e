/*
 * Drives Dashboard under Robolectric through permission requests and dialogs, the online app list,
 * the rate, album and camera buttons, picker, camera and crop results, and the native ad. Each
 * test builds a fresh activity with start, which first grants the given permissions, then idles
 * the main looper so posted work has run. Started activities come from the shadow's queue, which
 * lastStarted drains, so each later check sees only activities started since the previous drain.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dslr.camera.prorate.CommonDataUtils.DefaultValues;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;
import dslr.camera.prorate.R;
import dslr.camera.prorate.host.MediaStoreProvider;
import dslr.camera.prorate.host.MoreAppsServer;
import photo.blur.editor.tools.ImageData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class; the online list test expects three entries from
        // it.
        MoreAppsServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before each test, ahead of any media-store insert or query.
        MediaStoreProvider.register();
    }

    private Dashboard start(String... granted) {
        // Grants accumulate on the shadow application, so permissions granted by an earlier start
        // in the same test still hold; several tests rely on this for their second start.
        shadowOf(app).grantPermissions(granted);
        // setup runs create, start, post-create, resume and visible, so the permission checks the
        // dashboard makes on start have already run when it returns.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Runs the work that start posted to the main thread before the test inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    private Dashboard startGranted() {
        // All three permissions the camera button checks for, so its picker opens without a
        // request.
        return start(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    private static ShadowActivity.PermissionsRequest lastRequest(Activity activity) {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** The last activity started so far other than permission requests (all are dropped), or null. */
    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Each call empties the queue, so two calls in a row return null the second time.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? last : next;
        }
        return last;
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File photo(int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), "photo" + width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap compressed to JPEG; the checks read only its width and height.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private String mediaStoreImage(int width, int height) {
        // Returns the inserted image's content URI as a string, or null if the insert fails;
        // callers turn it into a Uri with Uri.parse.
        return MediaStore.Images.Media.insertImage(app.getContentResolver(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), "picked", null);
    }

    // 1
    @Test
    public void startStoresUserAgentAndSetsUpImageLoaderAndARescanKeepsThePhoto() {
        // Robolectric builds the application class the manifest names, so this also checks the
        // manifest.
        assertTrue(app instanceof MyApplication);
        // Reading with a default means a missing preference fails the assertion instead of
        // returning null.
        assertTrue(GalleryImages.getPreference(app, "USER_AGENT", "").endsWith("(1;1.0)"));
        assertTrue(ImageLoader.getInstance().isInited());

        Uri saved = Uri.parse(mediaStoreImage(10, 10));
        // The scan callback is called directly with the inserted URI; the query checks that the
        // row is still there afterwards.
        new MediaScanListener((MyApplication) app).onScanCompleted(null, saved);
        try (Cursor row = app.getContentResolver().query(saved, null, null, null, null)) {
            assertEquals(1, row.getCount());
        }
    }

    // 2
    @Test
    public void startAsksForStorageWith84AndCameraWith100AndTapsWaitForCamera() {
        // With CAMERA granted but storage not, the storage request comes first, under code 84 and
        // for the write permission only.
        ShadowActivity.PermissionsRequest storage = lastRequest(start(CAMERA));
        assertEquals(84, storage.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, storage.requestedPermissions);

        // Revokes the CAMERA grant from the first start, so the second start finds camera missing.
        shadowOf(app).denyPermissions(CAMERA);
        Dashboard dashboard = start(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest camera = lastRequest(dashboard);
        assertEquals(100, camera.requestCode);
        assertArrayEquals(new String[]{CAMERA}, camera.requestedPermissions);
        // No dialog yet, because the shadow package manager reports no rationale for CAMERA by
        // default.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A tap on rate while camera is still denied asks again under code 100 instead of opening
        // the store.
        dashboard.findViewById(R.id.llRate).performClick();
        assertNotSame(camera, lastRequest(dashboard));
        assertEquals(100, lastRequest(dashboard).requestCode);
        assertNull(lastStarted(dashboard));
    }

    @Test
    public void rationaleDialogAllowAsksAgainAndDontAllowCloses() {
        // With the rationale flag on, start shows the dialog instead of requesting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        Dashboard dashboard = start(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        assertNull(lastRequest(dashboard));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App needs to access the Camera.", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(100, lastRequest(dashboard).requestCode);

        // The second start still has storage from the first grant and the rationale flag still on,
        // so the same dialog appears; its negative button finishes the activity.
        Dashboard second = start();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
    }

    @Test
    public void permanentDenialStoresAllowedAndNextStartOffersSettings() {
        Dashboard dashboard = start(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // Feeds the system answer directly. With the rationale flag off, the denial counts as
        // permanent and is stored under ALLOWED.
        dashboard.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertTrue(Dashboard.getBooleanPref(app, "ALLOWED"));

        // The next start reads ALLOWED and offers a button that opens this app's details page in
        // system settings.
        Dashboard next = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SETTINGS", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent settings = lastStarted(next);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Example: package name x gives the data string package:x.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void permissionResultsResumeOnlyWhatIsAllowed() {
        Dashboard dashboard = start(CAMERA);
        String[] storage = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        dashboard.onRequestPermissionsResult(DefaultValues.galleryPermissionCode, storage, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertNull(lastStarted(dashboard));

        // a picked content uri that needs READ asks under the crop code, and the grant starts the crop
        Uri picked = Uri.parse(mediaStoreImage(10, 10));
        dashboard.onActivityResult(200, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(DefaultValues.cropPermissionCode, lastRequest(dashboard).requestCode);
        assertNull(lastStarted(dashboard));
        shadowOf(app).grantPermissions(storage);
        int[] granted = {PERMISSION_GRANTED, PERMISSION_GRANTED};
        // Only READ is reported under the crop code. The crop activity then starts with request
        // code 203 and the picked URI as its data.
        dashboard.onRequestPermissionsResult(DefaultValues.cropPermissionCode, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(picked, crop.intent.getData());
        // Both storage grants under the picker code start an activity for result with code 292;
        // the editor test later feeds results back under 292.
        dashboard.onRequestPermissionsResult(DefaultValues.pickerPermissionCode, storage, granted);
        assertEquals(292, shadowOf(dashboard).getNextStartedActivityForResult().requestCode);

        // a camera denial while the system still lets the app ask shows the rationale again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // With the rationale flag on, a camera denial is not treated as permanent: an Alert dialog
        // appears and ALLOWED stays false.
        dashboard.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertEquals("Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(Dashboard.getBooleanPref(app, "ALLOWED"));
    }

    // 3
    @Test
    public void onlineListComesFromServerAndRowOpensItsStorePage() throws Exception {
        Dashboard dashboard = startGranted();
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // The adapter is set only after the server answers. The test polls up to 200 rounds of 50
        // ms (10 seconds), idling the main looper each round so the answer can reach the view.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Without measure and layout the RecyclerView has no child views to click; the test then
        // clicks the second row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.editor", lastStarted(dashboard).getDataString());
    }

    @Test
    public void offlineShowsToastAndAnAnswerWithoutSkyLeavesListEmpty() {
        // A null active network sends the dashboard down its offline path.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Dashboard dashboard = startGranted();
        assertEquals("Please cheked your internet connection!!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        assertNull(list.getAdapter());

        // This response is parsed by hand but adds nothing to items, and no adapter is set.
        dashboard.items = new ArrayList<>();
        new JsonResponseListener(dashboard).onResponse("{\"Apps\":[{\"IMG_URL\":\"x\",\"App_Package\":\"y\"}]}");
        assertTrue(dashboard.items.isEmpty());
        assertNull(list.getAdapter());
    }

    // 4
    @Test
    public void rateOpensStoreAndTheWebPageWhenNoStoreAnswers() {
        Dashboard dashboard = startGranted();
        dashboard.findViewById(R.id.llRate).performClick();
        // By default the shadow does not check that an activity exists, so the market intent is
        // recorded as started.
        assertEquals("market://details?id=" + app.getPackageName(), lastStarted(dashboard).getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes starting an unresolvable intent throw. The market intent now
        // fails and the web intent, which resolves to the registered browser, is started instead.
        shadowOf(app).checkActivities(true);
        dashboard.findViewById(R.id.llRate).performClick();
        assertEquals(web.getDataString(), lastStarted(dashboard).getDataString());
    }

    // 5
    @Test
    public void albumAsksForStorageThenOpensGalleryAndAnInterstitial() {
        // offline, so that nothing but the interstitial's load (the stand-in posts it) is pending
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Dashboard dashboard = start(CAMERA);
        // The offline start leaves nothing pending, so the non-idle check after the tap shows the
        // tap posted work.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        dashboard.findViewById(R.id.llAlbum).performClick();
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        ShadowActivity.PermissionsRequest request = lastRequest(dashboard);
        // The tap asks for storage under the gallery code and starts nothing until the result
        // arrives.
        assertEquals(DefaultValues.galleryPermissionCode, request.requestCode);
        assertNull(lastStarted(dashboard));

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Both grants under that code open the gallery activity for result with the gallery
        // request code.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(MyGallaryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(DefaultValues.galleryRequestCode, gallery.requestCode);
    }

    // 6
    @Test
    public void cameraPicksAnImageFitsItAndOpensCrop() {
        // one of the three permissions missing: all three are asked for, and no picker opens
        Dashboard noRead = start(CAMERA, WRITE_EXTERNAL_STORAGE);
        noRead.findViewById(R.id.llCamera).performClick();
        // 123 is the request code the camera button uses when any of the three permissions is
        // missing.
        assertEquals(123, lastRequest(noRead).requestCode);
        assertNull(lastStarted(noRead));

        Dashboard dashboard = startGranted();
        dashboard.findViewById(R.id.llCamera).performClick();
        // With all grants, the tap starts an activity for result with code 3, whose intent carries
        // an ACTION_PICK intent in EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Drains the queue so the later lastStarted sees only what the result below starts.
        lastStarted(dashboard);

        // The 2000x1000 result is scaled so its width equals screenWidth, kept on the application,
        // and then the crop activity opens.
        dashboard.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse(mediaStoreImage(2000, 1000))));
        Bitmap fitted = ((MyApplication) app).bitmap;
        assertEquals(dashboard.screenWidth, fitted.getWidth());
        assertEquals(CropActivity.class.getName(), lastStarted(dashboard).getComponent().getClassName());

        dashboard.onActivityResult(3, Activity.RESULT_OK, null);
        assertNull(lastStarted(dashboard));
    }

    @Test
    public void scaleBitmapFitsTheLongerSideAndKeepsAFittingImage() {
        Dashboard dashboard = startGranted();
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A bitmap that already fits is returned as the same object, not as a copy.
        assertSame(small, dashboard.scaleBitmap(small));
        int width = dashboard.screenWidth, height = dashboard.screenHeight;
        // Example: a 2w by w landscape bitmap becomes w by w/2, and an h by 2h portrait one
        // becomes h/2 by h; the longer side is fitted to the screen.
        Bitmap landscape = dashboard.scaleBitmap(Bitmap.createBitmap(width * 2, width, Bitmap.Config.ARGB_8888));
        assertEquals(width, landscape.getWidth());
        assertEquals(width / 2, landscape.getHeight());
        Bitmap portrait = dashboard.scaleBitmap(Bitmap.createBitmap(height, height * 2, Bitmap.Config.ARGB_8888));
        assertEquals(height / 2, portrait.getWidth());
        assertEquals(height, portrait.getHeight());
    }

    // 7
    @Test
    public void pickerAndCropResultsOpenTheEditorWithImageData() throws Exception {
        Dashboard dashboard = startGranted();
        File missing = new File(app.getCacheDir(), "missing.jpg");
        // A file URI to a file that does not exist shows the not-in-memory-card toast and starts
        // nothing.
        dashboard.onActivityResult(292, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        assertEquals(app.getString(R.string.Picture_not_exist_in_memory_card), ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(dashboard));

        File taken = photo(300, 200);
        // Code 191 with a file URI opens the editor with the file's absolute path in image_uri and
        // records the decoded size in ImageData.
        dashboard.onActivityResult(191, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(taken)));
        Intent editor = lastStarted(dashboard);
        assertEquals(DslrActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(taken.getAbsolutePath(), editor.getStringExtra("image_uri"));
        assertEquals(300, ImageData.width);
        assertEquals(200, ImageData.height);

        dashboard.onActivityResult(292, Activity.RESULT_OK, new Intent().setData(Uri.parse(mediaStoreImage(120, 80))));
        // For a content URI the editor still receives a path to an existing file, and
        // ImageData.bitmap keeps the picked width.
        assertTrue(new File(lastStarted(dashboard).getStringExtra("image_uri")).isFile());
        assertEquals(120, ImageData.bitmap.getWidth());

        File cropped = photo(64, 48);
        // The crop result's output URI is read from the MediaStore.EXTRA_OUTPUT extra.
        dashboard.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped)));
        assertEquals(cropped.getAbsolutePath(), lastStarted(dashboard).getStringExtra("image_uri"));
        assertEquals(64, ImageData.width);

        // Result code 204 with an error extra shows the exception's toString after a fixed prefix.
        dashboard.onActivityResult(203, 204, new Intent().putExtra("error", new Exception("no room")));
        assertEquals("Cropping failed: java.lang.Exception: no room", ShadowToast.getTextOfLatestToast());
    }

    // 8
    @Test
    public void loadedNativeAdFillsTheAdLayout() {
        Dashboard dashboard = startGranted();
        LinearLayout container = dashboard.findViewById(R.id.native_ad_container);
        // Exactly one inflated ad view is added to the container once the ad has loaded during
        // start.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals(dashboard.nativeAd.getAdvertiserName(), ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(dashboard.nativeAd.getAdBodyText(), ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(dashboard.nativeAd.getAdSocialContext(), ((TextView) ad.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals(dashboard.nativeAd.getSponsoredTranslation(), ((TextView) ad.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        TextView callToAction = ad.findViewById(R.id.native_ad_call_to_action);
        assertEquals(dashboard.nativeAd.getAdCallToAction(), callToAction.getText().toString());
        assertTrue(callToAction.isShown());
        assertEquals(1, ((LinearLayout) dashboard.findViewById(R.id.ad_choices_container)).getChildCount());
    }
}
