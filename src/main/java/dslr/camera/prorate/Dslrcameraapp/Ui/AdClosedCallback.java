package dslr.camera.prorate.Dslrcameraapp.Ui;

class AdClosedCallback extends com.google.android.gms.ads.c_2 {

    final DslrActivity activity;

    AdClosedCallback(DslrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        // The superclass d() runs before admobInterstitial.b().
        super.d();
        this.activity.admobInterstitial.b();
    }
}
