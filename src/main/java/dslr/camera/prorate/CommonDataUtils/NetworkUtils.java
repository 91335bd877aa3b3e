/*
 * Answers whether the device has a working connection, using the platform ConnectivityManager.
 */
package dslr.camera.prorate.CommonDataUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the info is null, and the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
