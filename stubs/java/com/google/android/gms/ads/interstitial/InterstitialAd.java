package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the AdMob SDK's interstitial: a load answers at once with an ad for its unit id;
 * show opens a dialog naming the unit, once per ad, and its dismissal reaches the full-screen callback.
 */
public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity)
                .setMessage("AdMob interstitial " + adUnitId)
                .setOnDismissListener(dialog -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                })
                .show();
    }
}
