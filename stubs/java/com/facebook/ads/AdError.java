package com.facebook.ads;

/** Stand-in for Facebook Audience Network's load error (ad service, not rebuilt here); loads never fail here. */
public class AdError {
}
