/*
 * Hands a loaded native ad to the dashboard for display. The other ad events are ignored.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class DashboardNativeAdListener implements NativeAdListener {
    final Dashboard dashboard;

    DashboardNativeAdListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onAdLoaded(Ad ad) {
        // The identity check drops callbacks for any ad other than the one currently held in the
        // dashboard's nativeAd field.
        if (this.dashboard.nativeAd != null && this.dashboard.nativeAd == ad) {
            this.dashboard.populateNativeAd(this.dashboard.nativeAd);
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
