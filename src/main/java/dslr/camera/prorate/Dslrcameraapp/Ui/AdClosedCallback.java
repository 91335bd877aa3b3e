package dslr.camera.prorate.Dslrcameraapp.Ui;

class AdClosedCallback extends com.google.android.gms.ads.AdListener {

    /** True from the moment an editor interstitial is shown until reset() is called. */
    static boolean adShown;

    final DslrActivity activity;

    AdClosedCallback(DslrActivity activity) {
        this.activity = activity;
    }

    /** Marks the interstitial as gone, once its screen has returned. */
    static void reset() {
        adShown = false;
    }

    @Override
    public void onAdLoaded() {
        // The superclass onAdLoaded() runs before admobInterstitial.show().
        super.onAdLoaded();
        this.activity.admobInterstitial.show();
        adShown = true;
    }
}
