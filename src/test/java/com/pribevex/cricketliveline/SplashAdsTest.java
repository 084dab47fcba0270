/*
 * Tests how the splash picks and loads its interstitial, when it hands over to the main screen,
 * and how AppOpenManager handles the app-open ad. Ad ids come from the fake config. With a
 * Facebook id and a Google id, the network is "fb" and the Google fallback is enabled; a Google id
 * alone loads a Google ad; no ids skip loading. splashWithAd checks the first half of a run: ad
 * ready, dialog up, nothing started. assertMainOpened checks the second half: main screen started,
 * splash finishing, dialog gone. The app-open ad is replaced by a new object after each show,
 * which is how a show is detected.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ads.AdManager;
import com.pribevex.cricketliveline.Activity.AppOpenManager;
import com.pribevex.cricketliveline.Activity.MyAppClass;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The splash's interstitial choice and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest extends AppTest {

    @Before
    public void resetAds() {
        Splash_Activity.adNetwork = "";
        Splash_Activity.admobInterstitialAd = null;
        Splash_Activity.admobFallbackEnabled = false;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.skipNextAd = false;
    }

    /** Runs the splash until its interstitial is ready; the main screen must wait for the delay. */
    private Splash_Activity splashWithAd(String network) {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Waits for the ad first. The network string then names which network won, "fb" or
        // "admob", while the dialog holds the main screen back.
        waitFor(() -> Splash_Activity.interstitialReady);
        assertEquals(network, Splash_Activity.adNetwork);
        assertTrue(AdManager.altDialog.isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        return splash;
    }

    private static void assertMainOpened(Splash_Activity splash) {
        assertEquals(MultiStart_Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Splash_Activity.mainLaunched);
        assertFalse(AdManager.altDialog.isShowing());
    }

    @Test
    public void aFacebookInterstitialLoadsThenTheMainScreenOpens() {
        config().addProperty("facebook_interstitialad", "fb-inter");
        config().addProperty("google_interstitial", "g-inter");
        Splash_Activity splash = splashWithAd("fb");
        assertTrue(Splash_Activity.fbInterstitialAd.isAdLoaded());
        assertTrue(Splash_Activity.admobFallbackEnabled);
        assertNull(Splash_Activity.admobInterstitialAd);
        assertMainOpened(splash);
        // Launched again in the same process, the new splash moves on too.
        assertMainOpened(Robolectric.buildActivity(Splash_Activity.class).setup().get());
    }

    @Test
    public void aFacebookErrorFallsBackToGoogleOnlyWhenEnabled() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The ids are set by hand after setup. An empty Facebook id makes the load fail; with the
        // fallback off, the main screen starts without a Google ad and interstitialReady stays
        // false.
        Splash_Activity.fbInterstitialId = "";
        Splash_Activity.admobInterstitialId = "g-inter";
        splash.loadFbInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(Splash_Activity.interstitialReady);

        // Clearing navigationStarted lets the same splash navigate again. Enabling the fallback
        // turns the same failure into a Google load under "admob".
        Splash_Activity.navigationStarted = false;
        Splash_Activity.admobFallbackEnabled = true;
        splash.loadFbInterstitial();
        waitFor(() -> Splash_Activity.interstitialReady);
        assertEquals("admob", Splash_Activity.adNetwork);
        assertNotNull(Splash_Activity.admobInterstitialAd);
        assertMainOpened(splash);
    }

    @Test
    public void aGoogleInterstitialAloneLoadsThenTheMainScreenOpens() {
        config().addProperty("google_interstitial", "g-inter");
        Splash_Activity splash = splashWithAd("admob");
        // With no Facebook id, the Google ad is the primary one, so the fallback flag stays off.
        assertFalse(Splash_Activity.admobFallbackEnabled);
        assertNotNull(Splash_Activity.admobInterstitialAd);
        assertMainOpened(splash);
    }

    @Test
    public void withNoIdsTheMainScreenOpensWithoutLoadingAnAd() {
        assertMainOpened(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        // With no ids nothing loads: navigationStarted, interstitialReady and adNetwork keep their
        // reset values even though the main screen opened.
        assertFalse(Splash_Activity.navigationStarted);
        assertFalse(Splash_Activity.interstitialReady);
        assertEquals("", Splash_Activity.adNetwork);
    }

    @Test
    public void withAnAppOpenIdTheMainScreenOpensWhenThatAdIsDismissed() {
        config().addProperty("google_interstitial", "g-inter");
        config().addProperty("google_open", "g-open");
        Splash_Activity splash = splashWithAd("admob");
        assertMainOpened(splash);
        // The ad after the one shown is only stored, and the main screen opens once.
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the app-open ad after the shown one load. It is only stored in appOpenAd,
        // both flags end false, and no second start happens.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertNotNull(MyAppClass.appOpenManager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(AppOpenManager.skipNextAd);
    }

    @Test
    public void backInTheForegroundTheAppOpenAdShowsOrLoads() {
        config().addProperty("google_open", "g-open");
        // Only an app-open id is set. The splash opens the main screen and is then stopped,
        // leaving the main screen in the foreground.
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        Intent intent = nextStarted(splash.get());
        ActivityController<MultiStart_Activity> main = Robolectric.buildActivity(MultiStart_Activity.class, intent).setup();
        splash.pause().stop();
        AppOpenManager manager = MyAppClass.appOpenManager;
        // No app-open ad is loaded before the app first returns to the foreground.
        assertNull(manager.appOpenAd);

        // The first return loads an ad. The second shows it, and a new object replaces the stored
        // one.
        main.pause().stop().restart().resume();
        waitFor(() -> manager.appOpenAd != null);
        Object stored = manager.appOpenAd;
        main.pause().stop().restart().resume();
        waitFor(() -> manager.appOpenAd != stored && manager.appOpenAd != null);
        assertFalse(AppOpenManager.isShowingAd);

        // Back from a second screen that is destroyed after the main screen resumed: the ad still
        // shows over the main screen.
        main.pause().stop();
        // The second screen is paused but still alive while the main screen resumes, and it is
        // destroyed only afterwards. showAdIfAvailable, called directly, must still show and
        // reload.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        second.pause();
        main.restart().resume();
        second.stop().destroy();
        Object next = manager.appOpenAd;
        manager.showAdIfAvailable();
        waitFor(() -> manager.appOpenAd != next && manager.appOpenAd != null);
    }
}
