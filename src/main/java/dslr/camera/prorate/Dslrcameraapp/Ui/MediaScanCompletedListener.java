/*
 * Media scanner callback that logs that the scan has finished. It then prints the scanned uri and
 * path, each only when it is non-null. Any exception while printing is reported to ErrorLogger as
 * a warning.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final MyApplication application;

    MediaScanCompletedListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("SampleGallery Refreshed Successfully");
        try {
            // The uri can be null, for example when the scanner could not add the file.
            if (uri != null)
                System.out.println("SampleGallery Refreshed uri:" + uri);
            if (path != null)
                System.out.println("SampleGallery Refreshed path:" + path);

        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }
}
