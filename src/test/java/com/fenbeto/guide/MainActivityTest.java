/*
 * Runs MainActivity under Robolectric against the local content server. Each test starts a fresh
 * server and resets AdsManager's counters, then uses RunApp.start to drive the main looper until
 * the rows show their images or a Toast appears. The tests check the listed rows, a failed load,
 * where native ads are placed, how often interstitials show, and the main banner.
 */
package com.fenbeto.guide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbeto.guide.adapters.ArticlesAdapter;
import com.fenbeto.guide.models.Article;
import com.fenbeto.guide.utils.AdsManager;
import com.fenbeto.guide.utils.TemplateView;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The server binds the fixed port 8765, so it must be stopped after each test, or the next
        // start cannot bind.
        server = ContentServer.start();
        // AdsManager's counters are static and outlive a test, as they would a screen
        AdsManager.switchIndex = 0;
        AdsManager.nbClick = 0;
        AdsManager.nbSwitch = 0;
    }

    @After
    public void stopServer() {
        // The failed-load test stops the server itself and sets it to null.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void startListsTheServedArticlesWithOneNativeAdEach() {
        MainActivity activity = RunApp.start();

        // Each of the three served articles has its image and exactly one AdMob native ad, for
        // unit admob-native-between.
        assertEquals(Arrays.asList("Getting started | image | AdMob native ad admob-native-between",
                "Tips and tricks | image | AdMob native ad admob-native-between",
                "Frequent questions | image | AdMob native ad admob-native-between"), RunApp.rows(activity));
        assertTrue(((LinearLayout) activity.recycler.getChildAt(0).findViewById(R.id.adViewBloc)).getChildAt(0) instanceof TemplateView);
        // These values come from the served ad settings: a click threshold of 2 and the networks
        // in the order admob, then facebook.
        assertEquals(2, AdsManager.NB_CLICK_INTERSTITIAL_TO_SHOW_AD);
        assertEquals(1, AdsManager.switchIndex);
        assertArrayEquals(new String[]{"admob", "facebook"}, AdsManager.adsTypeToShow);
    }

    @Test
    public void aFailedLoadShowsVolleysMessageAndNoList() {
        // Stopping the server before start makes the request fail to connect, so the error's text
        // appears as a Toast and no adapter is set.
        server.stop(0);
        server = null;
        MainActivity activity = RunApp.start();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        assertNull(activity.recycler.getAdapter());
    }

    @Test
    public void nativeAdsGoToTheirNetworkAndPlace() {
        MainActivity activity = RunApp.start();
        LinearLayout bloc = new LinearLayout(activity);
        LinearLayout bl = new LinearLayout(activity);

        // A Facebook native ad is rendered at once, straight into bloc, with its placement in the
        // text.
        AdsManager.loadNativeAdsInto(activity, bloc, "facebook", "placement", null);
        assertEquals("Facebook native ad placement", ((TextView) bloc.getChildAt(0)).getText().toString());
        AdsManager.loadNativeAdsInto(activity, bloc, "admob", "unit", bl);
        // The AdMob ad only arrives after its posted load runs. It goes into bl, and bloc keeps
        // its single Facebook child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bloc.getChildCount());
        assertEquals("AdMob native ad unit", ((TextView) bl.getChildAt(0)).getText().toString());

        // rows bound again, through refreshList, still hold one ad each
        List<Article> reversed = new ArrayList<>(Article.getArticles());
        Collections.reverse(reversed);
        // Reversing the list moves "Frequent questions" to row 0, and that row must still show one
        // ad.
        activity.adapter.refreshList(reversed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Frequent questions | image | AdMob native ad admob-native-between", RunApp.rows(activity).get(0));

        // a row bound again before its earlier ad arrives keeps only the latest one
        ArticlesAdapter.ViewHolder row = (ArticlesAdapter.ViewHolder) activity.recycler.findViewHolderForAdapterPosition(0);
        // Two binds before idling leave two AdMob loads pending. The row must end with one ad, not
        // two.
        activity.adapter.bindViewHolder(row, 0);
        activity.adapter.bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Frequent questions | image | AdMob native ad admob-native-between", RunApp.rows(activity).get(0));
    }

    @Test
    public void tapsShowInterstitialsInTurn() {
        MainActivity activity = RunApp.start();
        List<String> shown = new ArrayList<>();
        // A new dialog is detected by comparing it with the latest one before the tap. Dismissing
        // it and idling lets the dismissal callback run before the next tap.
        for (int tap = 1; tap <= 15; tap++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            activity.recycler.getChildAt(0).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != before) {
                shown.add(tap + " " + shadowOf(dialog).getMessage());
                dialog.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Interstitials are expected on every third tap: AdMob at taps 3 and 6, Facebook at 9 and
        // 12, then AdMob again at 15.
        assertEquals(Arrays.asList("3 AdMob interstitial admob-interstitial", "6 AdMob interstitial admob-interstitial",
                "9 Facebook interstitial facebook-interstitial", "12 Facebook interstitial facebook-interstitial",
                "15 AdMob interstitial admob-interstitial"), shown);
    }

    @Test
    public void theMainBannerLoadsItsAdMobUnit() {
        MainActivity activity = RunApp.start();

        // The banner's text names admob-banner-main, the unit set from the ad settings before the
        // load.
        assertEquals("AdMob banner admob-banner-main", activity.adView.getText().toString());
    }
}
