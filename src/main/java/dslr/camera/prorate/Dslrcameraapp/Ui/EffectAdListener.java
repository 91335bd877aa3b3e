/*
 * Shows the activity's interstitialAd as soon as AdMob reports that it has loaded.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

class EffectAdListener extends com.google.android.gms.ads.AdListener {
    final DslrEffcetActivity activity;

    EffectAdListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.interstitialAd.show();
    }
}
