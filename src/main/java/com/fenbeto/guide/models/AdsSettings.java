/*
 * Ad configuration that Gson fills from the ads JSON. Field names must match the JSON keys
 * exactly, since no naming annotations are used. BaseActivity.loadAdsData copies the network types
 * and per-network ad unit ids into AdsManager.
 */
package com.fenbeto.guide.models;

public class AdsSettings {
    /**
     * Stays 2 when the JSON omits this key, since Gson builds the object through this class's
     * no-argument constructor.
     */
    public int NB_CLICK_INTERSTITIAL = 2;

    public String NATIVE_BETWEEN_ARTICLE_TYPE;
    public String NATIVE_BETWEEN_ARTICLE_ADMOB;
    public String NATIVE_BETWEEN_ARTICLE_FACEBOOK;

    public String NATIVE_PARAGRAPH_TYPE;
    public String NATIVE_PARAGRAPH_ADMOB;
    public String NATIVE_PARAGRAPH_FACEBOOK;

    public String INTERSTITIAL_TYPE;
    public String INTERSTITIAL_ADMOB;
    public String INTERSTITIAL_FACEBOOK;

    public String BANNER_MAIN_TYPE;
    public String BANNER_MAIN_ADMOB;
    public String BANNER_MAIN_FACEBOOK;

    public int NB_CLICK_INTERSTITIAL_TO_SHOW_AD;
    public int NB_TO_SWITCH_INTERSTITIAL;

}
