package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK's native ad: a load answers at once with an ad for its placement. */
public class NativeAd extends NativeAdBase {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.listener.onAdLoaded(this);
    }

    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
