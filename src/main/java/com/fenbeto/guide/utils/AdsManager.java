/*
 * Keeps global ad state in static fields and uses it to load and show AdMob and Facebook ads.
 * BaseActivity.loadAdsData fills the type and id fields before anything here reads them. Each
 * interstitial is loaded through its load method and reloads itself after every dismissal.
 * showInterstitialOnClick counts taps and rotates which network's interstitial is shown.
 * loadNativeAdsInto appends one native ad to a layout, and loadBannerAdmob fills an AdView.
 */
package com.fenbeto.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenbeto.guide.R;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdsManager {


    /**
     * Network names per placement from the fetched settings; where they are tested, "admob"
     * selects AdMob and any other value selects Facebook.
     */
    public static String INTERSTITIAL_TYPE;
    public static String NATIVE_PARAGRAPH_TYPE;
    public static String NATIVE_BETWEEN_ARTICLE_TYPE;
    public static String BANNER_MAIN_TYPE;

    /**
     * Ad unit ids per placement, for AdMob here and for Facebook in the next group, passed
     * straight to the SDK loaders.
     */
    public static String INTERSTITIAL_ADMOB;
    public static String NATIVE_PARAGRAPH_ADMOB;
    public static String NATIVE_BETWEEN_ARTICLE_ADMOB;
    public static String BANNER_MAIN_ADMOB;

    public static String INTERSTITIAL_FACEBOOK;
    public static String NATIVE_PARAGRAPH_FACEBOOK;
    public static String NATIVE_BETWEEN_ARTICLE_FACEBOOK;
    public static String BANNER_MAIN_FACEBOOK;

    /**
     * Taps skipped before each interstitial; stored one below the fetched setting.
     */
    public static int NB_CLICK_INTERSTITIAL_TO_SHOW_AD;

    /**
     * Number of interstitials shown on one network before the rotation moves to the next.
     */
    public static int NB_TO_SWITCH_INTERSTITIAL;

    /**
     * nbClick counts taps since the last show and nbSwitch counts shows since the last network
     * change; both last for the life of the process.
     */
    public static int nbClick = 0;
    public static int nbSwitch;

    /**
     * 1-based position in adsTypeToShow of the network whose interstitial is currently used.
     */
    public static int switchIndex;


    public static  String[] adsTypeToShow;





    /**
     * The AdMob interstitial is set only once it has loaded; the Facebook one is created when
     * loading starts, and its readiness is checked through isAdLoaded.
     */
    private static InterstitialAd mInterstitialAdmob;
    private static com.facebook.ads.InterstitialAd mInterstitialFacebook;

    public static void loadInterstitialAdmob(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; with no failure callback, a failed load leaves the cached ad as it
        // was and starts no retry.
        InterstitialAd.load(context, INTERSTITIAL_ADMOB, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdmob = interstitialAd;
                        // reload a fresh interstitial once the current one is closed
                        mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdsManager.loadInterstitialAdmob(context);
                            }
                        });
                    }
                });
    }



    /**
     * Destroys and replaces the cached Facebook interstitial at once, before it loads, so isAdLoaded
     * reports false until loading finishes.
     */
    public static void loadInterstitialFacebook(Context context) {
        if (mInterstitialFacebook != null) {
            // Releases the previous ad before the field is pointed at the new one.
            mInterstitialFacebook.destroy();
        }
        mInterstitialFacebook = new com.facebook.ads.InterstitialAd(context, INTERSTITIAL_FACEBOOK);
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each dismissal starts a new load so a later show has an ad ready; onError is
                // empty, so a failed load is not retried.
                AdsManager.loadInterstitialFacebook(context);
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        mInterstitialFacebook.loadAd(
                mInterstitialFacebook.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    /**
     * The view must be an AdView; any other View fails the cast with a ClassCastException.
     */
    public static void loadBannerAdmob(View mAdView) {
        ((AdView) mAdView).loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing until an AdMob interstitial has loaded; a shown ad can't be shown again, so it
     * leaves the cache and the reload after dismissal fills it.
     */
    public static void showInterstitialAdmob(Activity activity) {
        if (mInterstitialAdmob != null) {
            mInterstitialAdmob.show(activity);
            mInterstitialAdmob = null;
        }
    }


    public static void showInterstitialFacebook() {

        // isAdLoaded prevents showing while the ad is loading or after a failed load;
        // mInterstitialFacebook must already exist, so loadInterstitialFacebook has to run first.
        if(mInterstitialFacebook.isAdLoaded()){
            mInterstitialFacebook.show();
        }
    }


    /**
     * Counts a tap on an article: every (NB_CLICK_INTERSTITIAL_TO_SHOW_AD + 1)th tap shows the
     * interstitial of adsTypeToShow[switchIndex - 1], and after NB_TO_SWITCH_INTERSTITIAL shows
     * switchIndex moves to the next network, back to 1 after the last.
     */
    public static void showInterstitialOnClick(Activity activity) {
        if (nbClick < NB_CLICK_INTERSTITIAL_TO_SHOW_AD) {
            nbClick++;
            return;
        }
        nbClick = 0;
        // switchIndex is 1-based, hence the minus one; any entry other than "admob" goes to
        // Facebook.
        if (adsTypeToShow[switchIndex - 1].equals("admob")) {
            showInterstitialAdmob(activity);
        } else {
            showInterstitialFacebook();
        }
        // The show is counted even if the chosen network had no ad ready and nothing appeared.
        if (++nbSwitch >= NB_TO_SWITCH_INTERSTITIAL) {
            nbSwitch = 0;
            // Keeps the index within 1 to length: with two networks, 1 % 2 + 1 = 2 and 2 % 2 + 1 =
            // 1; with one network it stays 1.
            switchIndex = switchIndex % adsTypeToShow.length + 1;
        }
    }


    public static int getWidth(Activity activity){




        // Uses the system display metrics rather than the activity's window, so the result is the
        // full screen width in dp.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        // The cast drops the fraction: 1080 px at density 2.625 gives 411.43, returned as 411.
        return (int) dpWidth;
    }



    /**
     * Requests one native ad and appends it when it arrives: to bl if non-null, else to bloc. Any
     * type other than "admob" uses Facebook. Load errors add nothing, and so does an ad that arrives
     * after a later request for the same block, e.g. from a recycled row bound again.
     */
    public static void loadNativeAdsInto(Activity activity, LinearLayout bloc, String type, String id, LinearLayout bl) {
        // A new object tags the target layout for each call; the callbacks compare the tag by
        // identity, so only the newest request for that layout may add its ad.
        Object request = new Object();
        (bl != null ? bl : bloc).setTag(request);

        if(type.equals("admob")){
            AdLoader adLoader = new AdLoader.Builder(activity, id)
                    .forNativeAd(
                            nativeAd -> {
                                if ((bl != null ? bl : bloc).getTag() != request) {
                                    return;
                                }

                                // Default template style; item_native_ads must contain a
                                // TemplateView with the id my_template.
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();

                                View view_ = activity.getLayoutInflater().inflate(R.layout.item_native_ads,null);
                                TemplateView template = view_.findViewById(R.id.my_template);
                                template.setStyles(styles);
                                template.setNativeAd(nativeAd);
                                if(bl!=null){
                                    // The ad spans the full width at a fixed 800 px height.
                                    bl.addView(template,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,800));
                                } else {
                                    bloc.addView(template,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,800));
                                }

                            })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            // Sends a default request; a loaded ad comes back through the forNativeAd callback
            // above.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {

            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, id);
            com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                // Errors are ignored, so the layout simply stays without an ad.
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The same identity check as the AdMob branch, against the tag set at the
                    // start of this call.
                    if ((bl != null ? bl : bloc).getTag() != request) {
                        return;
                    }

                    // render builds the ad's view from the Facebook SDK's default native layout.
                    View v = NativeAdView.render(activity, nativeAd);

                    if(bl!=null){
                        bl.addView(v,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,800));
                    } else {
                        bloc.addView(v,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,800));
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build());
        }
    }



}
