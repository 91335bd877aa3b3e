/*
 * Shows a Facebook interstitial as soon as it finishes loading. The other interstitial events are
 * ignored.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    final Dashboard dashboard;
    final InterstitialAd interstitialAd;

    InterstitialListener(Dashboard dashboard, InterstitialAd interstitialAd) {
        this.dashboard = dashboard;
        this.interstitialAd = interstitialAd;
    }

    public void onAdLoaded(Ad ad) {
        // The check uses the stored ad rather than the callback argument. show() is called only
        // when that ad is non-null and reports it is loaded.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
