package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's full-screen callback: told when a shown interstitial is dismissed. */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
