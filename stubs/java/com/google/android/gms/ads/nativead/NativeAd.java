package com.google.android.gms.ads.nativead;

/** Stand-in for the AdMob SDK's native ad: its headline names the ad unit it was loaded for. */
public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
