package dslr.camera.prorate.Dslrcameraapp.Ui;

class DashboardAdListener extends com.google.android.gms.ads.AdListener {
    final Dashboard dashboard;

    DashboardAdListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Shows the dashboard's interstitialAd after the superclass onAdLoaded runs.
     */
    public void onAdLoaded() {
        super.onAdLoaded();
        this.dashboard.interstitialAd.show();
    }
}
