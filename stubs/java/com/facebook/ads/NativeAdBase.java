package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's native ad base: its media cache flags. */
public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        ALL
    }
}
