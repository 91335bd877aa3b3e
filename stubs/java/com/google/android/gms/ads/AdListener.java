package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener (ad service, not rebuilt here): callbacks do nothing. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
