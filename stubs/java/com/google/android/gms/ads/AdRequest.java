package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request: an empty request, as the app builds it. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
