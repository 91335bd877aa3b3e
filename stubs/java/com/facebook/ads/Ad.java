package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad type (ad service, not rebuilt here). */
public interface Ad {
}
