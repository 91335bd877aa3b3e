package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (library not served here): only the nested
 * types Dashboard uses, the crop result and the option enums.
 */
public class CropImageView {

    /** Crop result: the error (c) and the cropped picture's uri (f). */
    public static class a_2 {
        private final Uri uri;
        private final Exception error;

        a_2(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Exception c() {
            return error;
        }

        public Uri f() {
            return uri;
        }
    }

    /** Crop shape. */
    public enum b_2 {
        RECTANGLE
    }

    /** Guidelines display. */
    public enum c_2 {
        ON
    }
}
