package dslr.camera.prorate.Dslrcameraapp.Ui;

class DashboardAdListener extends com.google.android.gms.ads.c_2 {
    final Dashboard dashboard;

    DashboardAdListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Calls b on the dashboard's interstitialAd after the superclass d runs.
     */
    public void d() {
        super.d();
        this.dashboard.interstitialAd.b();
    }
}
