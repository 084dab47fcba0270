/*
 * Robolectric tests for ad placement. Each test adds ad ids to the config the server delivers,
 * follows the splash to the privacy or main screen, and checks which ad view lands in which slot
 * and at what minimum height. privacyScreen runs the splash first so the config is read before
 * PrivacyActivity opens. adIn waits for a slot to fill and requires the loading dialog to be
 * hidden by then. The last test calls AdManager's loaders directly and checks that each attempt
 * hides the dialog.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.ads.BannerErrorListener;
import com.facebook.ads.AdView;
import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Native ads and banners, as the config chooses them. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest extends AppTest {

    /** Runs the splash on the config, then opens the privacy screen. */
    private static PrivacyActivity privacyScreen() {
        // Waiting for the splash's next activity marks the config as read; the intent itself is
        // discarded, and the privacy screen is built on its own.
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    /** Waits for the ad in slot, with the loading dialog gone, and returns it. */
    private static View adIn(ViewGroup slot, int index) {
        // index is the child position, so index 1 waits until a second child has been added.
        waitFor(() -> slot.getChildCount() > index);
        // The dialog must already be hidden once the ad is in place.
        assertFalse(AdManager.dialog.isShowing());
        return slot.getChildAt(index);
    }

    @Test
    public void thePrivacyScreenShowsTheFacebookBannerAndNativeAd() {
        // Edits the server's in-memory data before the splash fetches it; startServer reloads the
        // file for each test, so the keys last for this test only.
        config().addProperty("facebook_banner", "fb-banner");
        config().addProperty("facebook_nativead", "fb-native");
        PrivacyActivity screen = privacyScreen();
        View banner = adIn(screen.findViewById(R.id.rel_banr), 0);
        assertTrue(banner instanceof AdView);
        // At the default mdpi density, dp equal pixels, so 50 is the banner's height in dp.
        waitFor(() -> banner.getMinimumHeight() == 50);
        // The Facebook native ad goes into native_ad_container. The empty fl_adplaceholder below
        // shows that no Google native ad was added.
        assertSame(AdManager.nativeAdContainer, adIn(screen.findViewById(R.id.native_ad_container), 0));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-mdpi")
    public void thePrivacyScreenShowsTheGoogleBannerAndUnifiedNativeAd() {
        config().addProperty("google_banner", "g-banner");
        config().addProperty("google_native", "g-native");
        PrivacyActivity screen = privacyScreen();
        View banner = adIn(screen.findViewById(R.id.rel_banr), 0);
        // 411 dp wide: 411 / 320 * 50 = 64 dp high.
        waitFor(() -> banner.getMinimumHeight() == 64);
        // ad_price exists only in the large unified layout; the small layout checked on the list
        // screens lacks it.
        assertNotNull(adIn(screen.findViewById(R.id.fl_adplaceholder), 0).findViewById(R.id.ad_price));
    }

    @Test
    @Config(qualifiers = "w700dp-h400dp-mdpi")
    public void aFacebookBannerErrorAddsTheGoogleBannerCappedByTheScreenHeight() {
        config().addProperty("facebook_banner", "fb-banner");
        config().addProperty("google_banner", "g-banner");
        PrivacyActivity screen = privacyScreen();
        RelativeLayout banners = screen.findViewById(R.id.rel_banr);
        // With both banner ids set, the Facebook banner is added first.
        assertTrue(adIn(banners, 0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idle, one child remains, so the Google banner appears only after an
        // error.
        assertEquals(1, banners.getChildCount());

        // Simulates the Facebook banner failing by calling the error listener directly with null
        // arguments.
        new BannerErrorListener(screen, banners).onError(null, null);
        // Index 1: the Google banner is added beside the Facebook one, not in its place.
        View banner = adIn(banners, 1);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        // 700 / 728 * 90 = 87 dp, capped at 400 * 0.15 = 60 dp.
        waitFor(() -> banner.getMinimumHeight() == 60);
    }

    @Test
    public void theListScreensShowTheSmallGoogleNativeAd() {
        config().addProperty("google_native", "g-native");
        MultiStart_Activity main = launchMain();
        // The placeholder appears only after the main screen builds its content, so the test waits
        // for it before waiting for the ad.
        waitFor(() -> main.findViewById(R.id.fl_adplaceholder) != null);
        View ad = adIn(main.findViewById(R.id.fl_adplaceholder), 0);
        assertNotNull(ad.findViewById(R.id.ad_headline));
        // A missing ad_price marks the small native layout.
        assertNull(ad.findViewById(R.id.ad_price));
    }

    @Test
    public void nativeErrorsHideTheDialogAndFacebookFallsBackToGoogle() {
        PrivacyActivity screen = privacyScreen();
        ViewGroup slot = screen.findViewById(R.id.fl_adplaceholder);
        // The dialog is shown before each load, so a hidden dialog afterwards proves that load's
        // callback ran.
        AdManager.showDialog(screen);
        AdManager.loadFacebookNativeAd(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.dialog.isShowing());
        AdManager.showDialog(screen);
        AdManager.loadAdmobSmallNative(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.dialog.isShowing());
        // Neither load added a view, so both ended without an ad.
        assertEquals(0, slot.getChildCount());

        // Once a Google id is set, the Facebook load falls back to the large Google native ad in
        // fl_adplaceholder, and the Facebook container stays empty.
        Splash_Activity.secondaryInterstitialId = "g-native";
        AdManager.showDialog(screen);
        AdManager.loadFacebookNativeAd(screen);
        assertNotNull(adIn(slot, 0).findViewById(R.id.ad_price));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
