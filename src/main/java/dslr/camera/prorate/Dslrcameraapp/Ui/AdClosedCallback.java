package dslr.camera.prorate.Dslrcameraapp.Ui;

class AdClosedCallback extends com.google.android.gms.ads.AdListener {

    final DslrActivity activity;

    AdClosedCallback(DslrActivity activity) {
        this.activity = activity;
    }

    /** Called once a screen opened after the interstitial has returned; nothing is kept to clear. */
    static void reset() {
    }

    @Override
    public void onAdLoaded() {
        // The superclass onAdLoaded() runs before admobInterstitial.show().
        super.onAdLoaded();
        this.activity.admobInterstitial.show();
    }
}
