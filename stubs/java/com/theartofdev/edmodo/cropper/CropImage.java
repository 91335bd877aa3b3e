package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for Android-Image-Cropper's CropImage (library not served here): reads the picked
 * image's uri, tells whether reading it needs the storage permission, and starts the crop as a
 * plain crop intent for request 203 whose result carries the picture's uri under
 * MediaStore.EXTRA_OUTPUT (no crop screen exists here, so the picture comes back whole).
 */
public class CropImage {
    private static final String EXTRA_ERROR = "error";

    /** The picked image's uri from the picker's result. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** True when the uri is a content uri and the app may not read external storage. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /** The crop result read from the crop's result intent. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Builder of the crop request. */
    public static class ActivityBuilder {
        private final Uri uri;
        private CropImageView.Guidelines guidelines;
        private boolean multiTouch;
        private int aspectX;
        private int aspectY;
        private CropImageView.CropShape shape;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouch) {
            this.multiTouch = multiTouch;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            this.shape = shape;
            return this;
        }

        /** Starts the crop for request 203. */
        public void start(Activity activity) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("guidelines", guidelines);
            intent.putExtra("multiTouch", multiTouch);
            intent.putExtra("shape", shape);
            activity.startActivityForResult(intent, 203);
        }
    }
}
