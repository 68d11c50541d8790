package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial: a load answers at once; show opens
 * a dialog naming the placement, after which the ad is no longer loaded; its dismissal reaches the
 * listener; a destroyed ad is no longer loaded.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return listener != null && !shown;
    }

    public void show() {
        shown = true;
        new AlertDialog.Builder(context)
                .setMessage("Facebook interstitial " + placementId)
                .setOnDismissListener(dialog -> listener.onInterstitialDismissed(this))
                .show();
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        listener = null;
    }

    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
