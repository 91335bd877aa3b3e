package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (library not served here): only the nested
 * types Dashboard uses, the crop result and the option enums.
 */
public class CropImageView {

    /** Crop result: the error and the cropped picture's uri. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Exception getError() {
            return error;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /** Crop shape. */
    public enum CropShape {
        RECTANGLE
    }

    /** Guidelines display. */
    public enum Guidelines {
        ON
    }
}
