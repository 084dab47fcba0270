/*
 * Covers screen opens that pass through AdManager's alternate dialog. The dialog shows at once,
 * and the target screen starts about two seconds later, after the interstitial loaded by the
 * splash. Each test sets ad ids in the fake config and lets the splash or the main screen load the
 * ad. It then triggers an open from a button or a result row and checks the started intent with
 * openedAfterTheDelay. After a Google interstitial shows, waitForGoogleReload expects a new ad
 * object in Splash_Activity's static field. Leaving the screen during the delay must cancel the
 * open.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdManager;
import app.fragments.MatchResultFragment;
import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Opening and leaving screens through the alternate dialog and the splash's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsTest extends AppTest {

    /** The alternate dialog shows at once; the screen opens 2 s later, with the dialog gone. */
    private static Intent openedAfterTheDelay(Activity from) {
        assertTrue(AdManager.altDialog.isShowing());
        // At 1900 ms nothing has started, which proves the start is delayed. nextStarted must then
        // yield the intent, and by that point the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(from).peekNextStartedActivity());
        Intent next = nextStarted(from);
        assertFalse(AdManager.altDialog.isShowing());
        return next;
    }

    /** Waits until the shown Google interstitial was reloaded by SplashAdFallback. */
    private static void waitForGoogleReload(Object shown) {
        // Compares by reference. The field must be non-null and differ from the object captured
        // before the show, which tells a reloaded ad from the old one.
        waitFor(() -> Splash_Activity.admobInterstitialAd != null && Splash_Activity.admobInterstitialAd != shown);
        assertTrue(Splash_Activity.interstitialReady);
    }

    @Test
    public void theMatchScreenOpensThePrivacyScreenAfterTheFacebookInterstitial() {
        config().addProperty("facebook_interstitialad", "fb-inter");
        // The splash runs first so the Facebook interstitial is loaded before the match screen is
        // built.
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Intent match = new Intent().putExtra("MatchId", "101").putExtra("Match", "A v B")
                .putExtra("MatchType", "Result").putExtra("MatchT", "T20");
        Start_Activity screen = Robolectric.buildActivity(Start_Activity.class, match).setup().get();
        screen.findViewById(R.id.livetv).performClick();
        assertEquals(PrivacyActivity.class.getName(), openedAfterTheDelay(screen).getComponent().getClassName());

        // A draw other than 1 opens the screen at once, with no dialog.
        Splash_Activity.backPressChance = Integer.MAX_VALUE;
        screen.findViewById(R.id.livetv).performClick();
        // Restored to 1, the value under which the first click went through the dialog, so later
        // code sees the same draw setting.
        Splash_Activity.backPressChance = 1;
        assertFalse(AdManager.altDialog.isShowing());
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aResultOpensAfterTheGoogleInterstitial() {
        config().addProperty("google_interstitial", "g-inter");
        MultiStart_Activity main = launchMain();
        main.findViewById(R.id.ll_results).performClick();
        // Captured before the open, so waitForGoogleReload can tell the reloaded ad from this one.
        Object ad = Splash_Activity.admobInterstitialAd;
        // As MatchOpenListener does for a tapped row.
        AdManager.showAltDialog(main);
        ((MatchResultFragment) main.currentFragment).openWithAd(new Intent(main, Start_Activity.class));
        assertEquals(Start_Activity.class.getName(), openedAfterTheDelay(main).getComponent().getClassName());
        waitForGoogleReload(ad);
    }

    @Test
    public void thePrivacyScreenOpensFromSettingsAndClosesThroughTheInterstitial() {
        config().addProperty("google_interstitial", "g-inter");
        MultiStart_Activity main = launchMain();
        main.findViewById(R.id.ll_setting).performClick();
        // The settings row only exists once the settings tab's view is inflated.
        waitFor(() -> main.findViewById(R.id.rl4) != null);
        Object ad = Splash_Activity.admobInterstitialAd;
        main.findViewById(R.id.rl4).performClick();
        Intent privacy = openedAfterTheDelay(main);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        waitForGoogleReload(ad);

        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        // Captured after the first reload, so the back press's own show can be detected the same
        // way.
        Object next = Splash_Activity.admobInterstitialAd;
        // Back goes through the same dialog. At 400 ms the screen is not yet finishing; later it
        // finishes, the dialog is gone and a fresh ad is loaded.
        screen.onBackPressed();
        assertTrue(AdManager.altDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(screen.isFinishing());
        waitFor(screen::isFinishing);
        assertFalse(AdManager.altDialog.isShowing());
        waitForGoogleReload(next);
    }

    @Test
    public void leavingWithinTheDelayOpensNothing() {
        config().addProperty("google_interstitial", "g-inter");
        // The splash's intent is reused for each main screen built in the loop.
        Intent intent = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        for (int tab : new int[] {R.id.ll_setting, R.id.ll_results}) {
            ActivityController<MultiStart_Activity> c = Robolectric.buildActivity(MultiStart_Activity.class, intent).setup();
            MultiStart_Activity main = c.get();
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (tab == R.id.ll_setting) {
                main.findViewById(R.id.rl4).performClick();
            } else {
                AdManager.showAltDialog(main);
                ((MatchResultFragment) main.currentFragment).openWithAd(new Intent(main, Start_Activity.class));
            }
            // Each main screen is destroyed before the two-second delay ends. Idling three seconds
            // past that point must leave no started activity for either tab.
            c.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(main).peekNextStartedActivity());
        }
    }
}
