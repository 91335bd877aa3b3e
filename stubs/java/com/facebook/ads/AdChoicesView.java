package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Facebook Audience Network's AdChoices badge (ad service, not rebuilt here): an empty image view, so it takes no room. */
public class AdChoicesView extends ImageView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
