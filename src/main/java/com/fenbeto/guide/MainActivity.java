/*
 * Loads the ad settings first and, only once they arrive, loads the articles. The articles load is
 * started inside the settings' onComplete, so the AdsManager values it relies on (networks, banner
 * type and unit, screen width) are already set when the adapter is built. If either load fails,
 * its message goes to alert and the list is left with no adapter.
 */
package com.fenbeto.guide;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenbeto.guide.adapters.ArticlesAdapter;
import com.fenbeto.guide.base.BaseActivity;
import com.fenbeto.guide.interfaces.onCompleteListner;
import com.fenbeto.guide.models.Article;
import com.fenbeto.guide.utils.AdsManager;
import com.google.android.gms.ads.AdView;

/**
 * The launcher: loads the ad settings, then the articles, and lists them with their native ads
 * above the main banner.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.adView)
    AdView adView;

    ArticlesAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        loadAdsData(new onCompleteListner() {
            @Override
            public void onComplete() {
                // Loads one interstitial per listed network, and any value other than "admob" goes
                // to Facebook; for example, {"admob", "facebook"} loads one of each.
                for (String type : AdsManager.adsTypeToShow) {
                    if (type.equals("admob")) {
                        AdsManager.loadInterstitialAdmob(MainActivity.this);
                    } else {
                        AdsManager.loadInterstitialFacebook(MainActivity.this);
                    }
                }
                // The main banner is only set up for AdMob, and its unit id must be set before
                // loadBannerAdmob loads it.
                if (AdsManager.BANNER_MAIN_TYPE.equals("admob")) {
                    adView.setAdUnitId(AdsManager.BANNER_MAIN_ADMOB);
                    AdsManager.loadBannerAdmob(adView);
                }
                loadData(new onCompleteListner() {
                    @Override
                    public void onComplete() {
                        // Reads the static article list, so this must run inside loadData's
                        // onComplete and not before it.
                        adapter = new ArticlesAdapter(MainActivity.this, Article.getArticles(), AdsManager.getWidth(MainActivity.this));
                        // A tap on any article goes to showInterstitialOnClick, which decides
                        // whether an interstitial appears.
                        adapter.setOnClickListenner(article -> AdsManager.showInterstitialOnClick(MainActivity.this));
                        recycler.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String message) {
                        alert(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                alert(message);
            }
        });
    }
}
