/*
 * Handles the end of a media scan. It logs the scanned path and URI, tells content observers that
 * the URI changed and broadcasts a further scan request for it. Failures are caught and either
 * printed or reported as warnings.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final MyApplication application;

    MediaScanListener(MyApplication application) {
        this.application = application;
    }

    /**
     * path and uri may each be null. With a null uri, nothing is notified or broadcast.
     */
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("ArlenGallery Refreshed Successfully");
        try {
            if (path != null) {
                System.out.println("ArlenGallery Refreshed path:" + path);
            }
            if (uri != null) {
                System.out.println("ArlenGallery Refreshed uri:" + uri);
                try {
                    // Tell observers of the scanned entry that it changed, then broadcast a new scan
                    // for the same uri; the row and its file stay.
                    this.application.getApplicationContext().getContentResolver().notifyChange(uri, null);
                    // From KitKat on, ACTION_MEDIA_SCANNER_SCAN_FILE with the URI as data asks for
                    // a scan of that entry. Older versions get ACTION_MEDIA_MOUNTED with the URI
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(uri);
                            this.application.getApplicationContext().sendBroadcast(scanIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            this.application.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Reached when notifyChange or the context lookup throws. Broadcast failures
                    // are already caught by the inner handlers and never get here.
                    ErrorLogger.reportWarning(e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }
}
