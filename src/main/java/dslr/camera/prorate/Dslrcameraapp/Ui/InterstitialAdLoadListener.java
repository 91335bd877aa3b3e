/*
 * Facebook interstitial listener that shows the ad as soon as it finishes loading. Every other
 * callback, including errors and dismissal, does nothing.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdLoadListener implements InterstitialAdListener {

    final DslrActivity activity;
    final InterstitialAd interstitialAd;

    InterstitialAdLoadListener(DslrActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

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
        // The null and isAdLoaded checks stop show() from being called on an ad that is absent or
        // not ready.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
