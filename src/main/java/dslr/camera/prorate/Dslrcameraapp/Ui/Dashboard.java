/*
 * Runs the home screen: camera, album and rate buttons, a horizontal list of other apps fetched
 * over the network, and native and interstitial ads. Every button tap goes through onClick, which
 * checks camera permission before onOptionSelected runs the action. Picked, gallery or cropped
 * images come back through onActivityResult, which stores the chosen file in photoFile;
 * handleCapturedImage then decodes it into ImageData and starts DslrActivity with its path.
 * Actions that need storage ask with a DefaultValues code, and onRequestPermissionsResult reruns
 * the matching action once storage is granted. The "ALLOWED" flag in "camera_pref" records a
 * permanent camera denial, so a later launch offers the settings page instead of a request.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import photo.blur.editor.tools.ImageData;
import core.app.lib.model.AppItem;
import core.app.lib.view.adapter.MoreAppsAdapter;
import dslr.camera.prorate.CommonDataUtils.DefaultValues;
import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.NetworkUtils;
import dslr.camera.prorate.CommonDataUtils.PathUtils;
import dslr.camera.prorate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Dashboard extends PermissionActivity implements View.OnClickListener {
    private LinearLayout cameraButton, albumButton, rateButton;
    Activity activity;
    ArrayList<AppItem> items;
    RecyclerView recyclerView;
    int screenWidth, screenHeight;
    /**
     * Set to true by the camera option and read by openDslrActivity.
     */
    boolean useCamera = true;
    /**
     * Full-size decode of a request-3 result; scaleBitmap hands a screen-sized version of it to
     * MyApplication.
     */
    Bitmap bitmap = null;
    /**
     * The image to edit. onActivityResult sets it from picker, gallery or crop results, and
     * handleCapturedImage refuses it when it is null or the file no longer exists.
     */
    File photoFile;
    NativeAd nativeAd;
    private LinearLayout nativeAdContainer, adView;
    /**
     * AdMob interstitial, replaced on each loadInterstitialAd call and shown from its own load
     * callback.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Uri of an image that is waiting for read permission; onRequestPermissionsResult crops it
     * once cropPermissionCode is granted.
     */
    private Uri cropUri;

    /**
     * Opens the system app-details screen for this package, where the user can grant a permanently
     * denied permission; a null activity is ignored. NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS
     * keep that screen out of this app's back stack and recents.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * Writes a flag to the private "camera_pref" file, and commit writes it synchronously before
     * returning. value is unboxed, so it must not be null.
     */
    public static void setBooleanPref(Context context, String key, Boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value.booleanValue());
        edit.commit();
    }

    /**
     * Reads a flag from "camera_pref"; a key that was never written reads as false.
     */
    public static Boolean getBooleanPref(Context context, String key) {
        return Boolean.valueOf(context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).getBoolean(key, false));
    }

    /**
     * Opens the store listing through the market scheme. If no app handles that scheme, the
     * ActivityNotFoundException falls back to the store's web page for the same package id.
     */
    private void openStoreListing() {
        Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        playStore.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(playStore);
        }
        catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * Replaces items with an empty list, then queues a GET (Volley method 0) for the more-apps
     * JSON on a newly created request queue. The retry policy allows a 60 000 ms timeout and one
     * retry.
     */
    private void loadMoreApps() {
        items = new ArrayList<>();
        Request<String> request = new DashboardStringRequest(this, 0,
                "http://moreapps.example/apps/More_Apps/apps_json.php?dirpath=indianmxplayermore",
                new JsonResponseListener(this), new ErrorLogListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        Volley.newRequestQueue(activity).add(request);
    }

    /**
     * Stores the default display's size in pixels in screenWidth and screenHeight; scaleBitmap
     * calls it before every size comparison.
     */
    private void readScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    /**
     * Binds an adapter over whatever items holds at the time of the call and sends item taps to
     * MoreAppClickListener.
     */
    final void setupAppsAdapter() {
        final MoreAppsAdapter adapter = new MoreAppsAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoreAppClickListener(this));
    }

    /**
     * Starts loading a native ad. Only the load callback does anything, handing the ad to
     * populateNativeAd; errors and all other events are ignored.
     */
    private void loadFacebookAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native_placement_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad other than the one currently held in nativeAd,
                // such as an ad replaced by a later load.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onCameraAllowed() {

    }

    @Override
    public void onClick(View view) {
        // Every button needs the camera permission first, including album and rate. When it is
        // denied, the request goes out with code 100 and the tapped option does not run, so the
        // user has to tap again after granting.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            onOptionSelected(view.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        loadFacebookAd();
        cameraButton = (LinearLayout) findViewById(R.id.llCamera);
        albumButton = (LinearLayout) findViewById(R.id.llAlbum);
        rateButton = (LinearLayout) findViewById(R.id.llRate);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The more-apps list is fetched only when NetworkUtils reports a connection; when offline,
        // a toast is shown and the list stays empty.
        if (NetworkUtils.isConnected(activity)) {
            loadMoreApps();
        } else
            Toast.makeText(activity, "Please cheked your internet connection!!", Toast.LENGTH_SHORT).show();
        // Storage is requested up front with code 84, separately from the camera checks below.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 84);
        }
        // When ALLOWED is set, an earlier denial chose not to be asked again, so the settings
        // dialog is shown. Otherwise the system rationale flag decides between explaining first
        // and requesting directly. The early return means onCameraAllowed runs only when camera
        // access is already granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (getBooleanPref(this, "ALLOWED").booleanValue()) {
                showSettingsDialog();
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showPermissionRationaleDialog();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                }
            }
            return;
        }
        onCameraAllowed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For code 100, each denied permission is handled in turn. If a rationale is still
        // allowed, the user can be asked again, so the dialog returns. If there is no rationale
        // after a denial, the user chose not to be asked again, so ALLOWED is stored for
        // onCreate's settings dialog.
        if (requestCode == 100) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (showRationale) {
                        showPermissionRationaleDialog();
                    } else if (!showRationale) {
                        setBooleanPref(activity, "ALLOWED", true);
                        onOptionSelected(requestCode);
                    }
                }
            }
        }
        // These codes come from requestStoragePermission calls. Each one reruns the action that
        // was waiting for storage once hasStoragePermission reports true; a refusal does nothing.
        if (requestCode == DefaultValues.galleryPermissionCode) {
            if (hasStoragePermission()) {
                openGallery();
            }
        } else if (requestCode == DefaultValues.pickerPermissionCode) {
            if (hasStoragePermission()) {
                openPickerIfAllowed();
            }
        } else if (requestCode == DefaultValues.editorPermissionCode) {
            if (hasStoragePermission()) {
                handleCapturedImage();
            }
        } else if (requestCode == DefaultValues.cropPermissionCode) {
            if (hasStoragePermission()) {
                // The crop also needs a saved cropUri and a grant as the first result; otherwise
                // the user is told the crop was cancelled.
                if (cropUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCrop(cropUri);
                } else {
                    Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Explains why the camera is needed. DONT ALLOW closes the dashboard, and ALLOW repeats the
     * code-100 request.
     */
    private void showPermissionRationaleDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage("App needs to access the Camera.");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Used after a permanent denial, when a request would no longer show a prompt. SETTINGS opens
     * the app-details page, and DONT ALLOW only closes the dialog.
     */
    private void showSettingsDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage("App needs to access the Camera.");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "SETTINGS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings(activity);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Runs the action for a button id; an id that matches none of the three buttons is ignored.
     */
    public void onOptionSelected(int id) {
        if (id == R.id.llAlbum) {

            // The album option opens the in-app gallery and also loads a Facebook interstitial
            // that shows itself when ready.
            openGallery();
            showInterstitialAd();
        } else if (id == R.id.llCamera) {
            useCamera = true;
            // On Android M and later, the chooser needs read storage, camera and write storage. If
            // any of them is missing, all three are requested with code 123 and the method returns
            // without opening anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int permission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int write = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (readPermission != PackageManager.PERMISSION_GRANTED || permission != PackageManager.PERMISSION_GRANTED || write != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                    return;
                }
            }
            // The camera option opens a chooser of image pickers, and its result returns as
            // request 3.
            Intent galleryintent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryintent.setType("image/*");
            startActivityForResult(Intent.createChooser(galleryintent, "Select File"), 3);
        } else if (id == R.id.llRate) {
            openStoreListing();
        }
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {

        // Results are matched by request code. 191 and 292 set photoFile from the returned uri and
        // open the editor, 3 prepares a picked image for CropActivity, 200 starts a square crop,
        // and 203 receives the crop. The 200 and 203 checks are separate ifs that run after the
        // first chain.
        if (request == 191) {
            if (response == RESULT_OK) {
                // For 191, an existing photoFile takes priority. The returned uri is used only
                // when no file is set or the set file is gone; handleCapturedImage shows a toast
                // if there is still no file.
                if (photoFile == null || !photoFile.exists()) {
                    if (data != null && data.getData() != null) {
                        Uri source = data.getData();
                        String imagePath = PathUtils.getPath(asActivity(), source);
                        if (imagePath != null && imagePath.length() != 0) {
                            photoFile = new File(imagePath);
                        }
                    }
                }
                handleCapturedImage();
            }
        } else if (request != 292) {
            if (request == 3) {
                try {
                    // The picked uri is resolved to a file path through MediaStore, decoded at
                    // full size and reduced to fit the screen, then stored on MyApplication for
                    // CropActivity. Any failure, including a null data intent, is only printed,
                    // and nothing opens.
                    bitmap = BitmapFactory.decodeFile(getImagePath(data.getData(), this), new BitmapFactory.Options());
                    ((MyApplication) getApplication()).bitmap = scaleBitmap(bitmap);
                    loadInterstitialAd();
                    startActivity(new Intent(activity, CropActivity.class));
                } catch (Exception ex) {
                    System.out.println("" + ex.toString());
                }
            }
        } else if (response == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri source2 = data.getData();
                    String imagePath2 = PathUtils.getPath(asActivity(), source2);
                    if (imagePath2 != null && imagePath2.length() != 0) {
                        photoFile = new File(imagePath2);
                    }
                }
            }
            handleCapturedImage();
        }
        // 200 and 203 are the cropper library's pick-chooser and crop request codes. If reading
        // the picked uri needs storage permission, the uri is parked in cropUri and the crop
        // resumes from onRequestPermissionsResult.
        if (request == 200 && response == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.cropUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DefaultValues.cropPermissionCode);
            } else {
                startCrop(imageUri);
            }
        }
        if (request == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (response != RESULT_OK) {
                // 204 is the cropper's error result and gets a toast with the cause; any other
                // non-OK response, such as a cancel, returns silently.
                if (response != 204) return;
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                return;
            }
            Uri resultUri = result.getUri();
            String imagePath = PathUtils.getPath(asActivity(), resultUri);
            if (imagePath != null && imagePath.length() != 0) {
                photoFile = new File(imagePath);
            }
            handleCapturedImage();
        }
    }

    /**
     * Opens the cropper on the uri with guidelines on, a fixed 1:1 rectangle and multi-touch off;
     * its result returns to onActivityResult as request 203.
     */
    private void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder activityBuilder = CropImage.activity(imageUri);
        activityBuilder.setGuidelines(CropImageView.Guidelines.ON);
        activityBuilder.setMultiTouchEnabled(false);
        activityBuilder.setAspectRatio(1, 1);
        activityBuilder.setCropShape(CropImageView.CropShape.RECTANGLE);
        activityBuilder.start(this);
    }

    void populateNativeAd(NativeAd nativeAd) {
        // Unregisters any earlier binding, inflates the ad layout into native_ad_container and
        // puts the AdChoices view at index 0 of its own container.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action are registered as clickable; the media and icon
        // views are passed to the ad separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Starts DslrActivity with the path in the "image_uri" extra. Without storage permission, it
     * asks with editorPermissionCode instead, which onRequestPermissionsResult maps back to
     * handleCapturedImage. A failed start is only printed.
     */
    private void openDslrActivity(String imagePath) {
        if (!hasStoragePermission()) {
            requestStoragePermission(DefaultValues.editorPermissionCode);
        } else {
            try {
                Intent dslrIntent;
                if (this.useCamera) {
                    dslrIntent = new Intent(asActivity(), DslrActivity.class);
                    dslrIntent.putExtra("image_uri", imagePath);
                } else {
                    dslrIntent = new Intent(asActivity(), DslrActivity.class);
                    dslrIntent.putExtra("image_uri", imagePath);
                }
                startActivity(dslrIntent);
            } catch (Exception e) {
                System.out.println("" + e.toString());

            }
        }
    }

    /**
     * Opens MyGallaryActivity for galleryRequestCode once storage is granted; otherwise it asks
     * with galleryPermissionCode, which reruns this method after a grant.
     */
    public void openGallery() {

        if (!hasStoragePermission()) {
            requestStoragePermission(DefaultValues.galleryPermissionCode);
        } else {
            try {
                Intent galleryIntent = new Intent(asActivity(), MyGallaryActivity.class);
                startActivityForResult(galleryIntent, DefaultValues.galleryRequestCode);
            } catch (Exception e) {
                ErrorLogger.reportError(e);
            }
        }

    }

    /**
     * Creates a new Facebook interstitial on each call and shows it from onAdLoaded, as soon as
     * loading ends; load errors are ignored.
     */
    public void showInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_full));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Replaces interstitialAd with a new AdMob interstitial that shows itself when it loads.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    /**
     * Returns the bitmap unchanged when it already fits the screen; otherwise it scales by height
     * for portrait images and by width for landscape or square ones. On a 1080x1920 screen, a
     * 2000x4000 image gets ratio 1920/4000 = 0.48 and becomes 960x1920, and a 4000x3000 image gets
     * 1080/4000 = 0.27 and becomes 1080x810. The new sizes are truncated to int, and bitmap must
     * not be null.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        readScreenSize();
        if (bitmap.getHeight() <= screenHeight && bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        float ratio;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            ratio = (float) screenHeight / bitmap.getHeight();
        } else {
            ratio = (float) screenWidth / bitmap.getWidth();
        }

        return Bitmap.createScaledBitmap(bitmap, (int) (ratio * bitmap.getWidth()), (int) (ratio * bitmap.getHeight()), true);
    }

    /**
     * Queries the uri's MediaStore DATA column, reads the first row and closes the cursor before
     * returning the path.
     */
    public String getImagePath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Launches a plain ACTION_PICK for any image type, and the result arrives as request 292. A
     * launch failure is reported, not thrown.
     */
    public void openPicker() {
        try {
            Intent pickerIntent = new Intent();
            pickerIntent.setType("image/*");
            pickerIntent.setAction(Intent.ACTION_PICK);
            pickerIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(pickerIntent, 292);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }

    /**
     * When storage is missing, asks with pickerPermissionCode so that onRequestPermissionsResult
     * reopens the picker after a grant.
     */
    public void openPickerIfAllowed() {
        if (!hasStoragePermission()) {
            requestStoragePermission(DefaultValues.pickerPermissionCode);
        } else {
            try {
                openPicker();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Publishes the decoded image and its size through the ImageData statics before the editor
     * opens with the file path.
     */
    public void handleCapturedImage() {
        // A file that was never set, or one that has been deleted, ends with a toast and the
        // editor does not open.
        if (photoFile == null || !photoFile.exists()) {
            Toast.makeText(activity, "" + getString(R.string.Picture_not_exist_in_memory_card), Toast.LENGTH_SHORT).show();
            return;
        }
        String imagePath = photoFile.getAbsolutePath();
        // Decodes at full resolution with default options and publishes the width and height
        // alongside the bitmap. The file must be a decodable image, because decodeFile returns
        // null otherwise and getHeight would then fail.
        ImageData.bitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
        ImageData.height = ImageData.bitmap.getHeight();
        ImageData.width = ImageData.bitmap.getWidth();
        openDslrActivity(imagePath);
    }
}
