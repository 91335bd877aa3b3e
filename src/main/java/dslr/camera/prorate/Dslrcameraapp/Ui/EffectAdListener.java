package dslr.camera.prorate.Dslrcameraapp.Ui;

/**
 * Passes the base callback on, then calls the effect screen's interstitialAd.
 */
class EffectAdListener extends com.google.android.gms.ads.c_2 {
    final DslrEffcetActivity activity;

    EffectAdListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void d() {
        super.d();
        this.activity.interstitialAd.b();
    }
}
