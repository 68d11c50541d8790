/*
 * Base for the app's screens. onCreate sets the subclass layout, binds its views with ButterKnife
 * and then calls init, so fields are bound before init runs. It also fetches the article list and
 * the ad settings as JSON over HTTP with Volley. The JSON is parsed with Gson and stored in static
 * state: Article's list and AdsManager's fields. The result is then reported to an
 * onCompleteListner, and AdsManager's settings stay unset until loadAdsData's response has
 * arrived.
 */
package com.fenbeto.guide.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenbeto.guide.R;
import com.fenbeto.guide.interfaces.onCompleteListner;
import com.fenbeto.guide.models.AdsSettings;
import com.fenbeto.guide.models.Article;
import com.fenbeto.guide.utils.AdsManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding has to follow setContentView, since views are looked up in the layout that call
        // just set.
        ButterKnife.bind(this);
        init();
    }

    public void alert(String m) {
        Toast.makeText(this, m, Toast.LENGTH_LONG).show();
    }

    protected abstract int getLayout();

    protected abstract void init();

    // One Volley request queue for the whole app, on the application context, so its threads
    // start once and hold no activity.
    private static RequestQueue queue;

    protected void loadData(onCompleteListner onCompleteListner) {
        // The queue is created lazily by whichever load runs first; both loads then share it.
        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
        Base64 b = new Base64();
        // The request URL is stored Base64-encoded in a string resource and decoded here; new
        // String uses the platform default charset.
        String url = new String(b.decode(getString(R.string.articles)));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // The anonymous TypeToken subclass keeps the generic List<Article> type, so
                    // Gson builds Article objects rather than maps.
                    Type listType = new TypeToken<List<Article>>() {
                    }.getType();
                    Article.setArticles(new Gson().fromJson(response, listType));
                    onCompleteListner.onComplete();
                }, error -> {
            // Only the error's message text reaches the listener; the status code and response
            // body are not passed on.
            onCompleteListner.onError(error.getMessage());
        });
        queue.add(stringRequest);
    }


    protected void loadAdsData(onCompleteListner onCompleteListner) {
        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
        Base64 b = new Base64();
        String url = new String(b.decode(getString(R.string.ads)));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    AdsSettings settings = new Gson().fromJson(response, AdsSettings.class);
                    // Stored one lower because showInterstitialOnClick skips taps while nbClick is
                    // below this value. A fetched 3 becomes 2: taps one and two raise nbClick to
                    // 2, the third finds 2 < 2 false and shows an ad, so every third tap shows
                    // one.
                    AdsManager.NB_CLICK_INTERSTITIAL_TO_SHOW_AD = settings.NB_CLICK_INTERSTITIAL_TO_SHOW_AD-1;
                    AdsManager.NB_TO_SWITCH_INTERSTITIAL = settings.NB_TO_SWITCH_INTERSTITIAL;
                    // The rotation restarts at the first listed network each time settings arrive;
                    // switchIndex is 1-based, so 1 selects adsTypeToShow[0].
                    AdsManager.switchIndex = 1;
                    AdsManager.INTERSTITIAL_TYPE = settings.INTERSTITIAL_TYPE;
                    AdsManager.NATIVE_PARAGRAPH_TYPE = settings.NATIVE_PARAGRAPH_TYPE;
                    AdsManager.NATIVE_BETWEEN_ARTICLE_TYPE = settings.NATIVE_BETWEEN_ARTICLE_TYPE;
                    AdsManager.NATIVE_BETWEEN_ARTICLE_ADMOB = settings.NATIVE_BETWEEN_ARTICLE_ADMOB;
                    AdsManager.NATIVE_PARAGRAPH_ADMOB = settings.NATIVE_PARAGRAPH_ADMOB;
                    AdsManager.INTERSTITIAL_ADMOB = settings.INTERSTITIAL_ADMOB;
                    AdsManager.NATIVE_BETWEEN_ARTICLE_FACEBOOK = settings.NATIVE_BETWEEN_ARTICLE_FACEBOOK;
                    AdsManager.NATIVE_PARAGRAPH_FACEBOOK = settings.NATIVE_PARAGRAPH_FACEBOOK;
                    AdsManager.INTERSTITIAL_FACEBOOK = settings.INTERSTITIAL_FACEBOOK;
                    AdsManager.BANNER_MAIN_TYPE = settings.BANNER_MAIN_TYPE;
                    AdsManager.BANNER_MAIN_ADMOB = settings.BANNER_MAIN_ADMOB;
                    AdsManager.BANNER_MAIN_FACEBOOK = settings.BANNER_MAIN_FACEBOOK;
                    // INTERSTITIAL_TYPE is a dash-separated list of networks; for example
                    // "admob-facebook" yields two entries for showInterstitialOnClick to rotate
                    // through.
                    AdsManager.adsTypeToShow = settings.INTERSTITIAL_TYPE.split("-");
                    // Called only after every field is assigned, so the listener sees the complete
                    // configuration.
                    onCompleteListner.onComplete();
                }, error -> {
            onCompleteListner.onError(error.getMessage());
        });
        queue.add(stringRequest);
    }
}
