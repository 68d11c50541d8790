package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Facebook Audience Network SDK's native template: a text that names the placement. */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Facebook native ad " + nativeAd.getPlacementId());
        return view;
    }
}
