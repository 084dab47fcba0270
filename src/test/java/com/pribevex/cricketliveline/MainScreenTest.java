/*
 * Tests the main tabbed screen: tab switching with its tint and indicator, the rate prompt and the
 * preferences that steer it, the star dialog on back followed by the exit dialog, the live TV
 * link, the settings rows, and ads on the privacy screen as set by static Splash_Activity fields.
 * Static state in AppRater and AdManager outlives a test, so it is cleared before each one. The
 * rate tests write the preference file directly, then relaunch MultiStart_Activity. They detect
 * whether a new prompt appeared by checking whether the latest dialog is still the same object as
 * before.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.AdManager;
import app.fragments.MatchResultFragment;
import app.fragments.MultiMatchFragment;
import app.fragments.SettingsFragment;
import app.fragments.UpcomingMatchFragment;
import app.rate.AppRater;

import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {
    /**
     * Both rate paths, the prompt's ok and a high star rating, must open this store link.
     */
    static final String STORE = "market://details?id=com.pribevex.cricketliveline";

    @Before
    public void resetRater() {
        // Clearing these statics makes each test start with no prompt or alt dialog left from the
        // one before.
        AppRater.instance = null;
        AdManager.altDialog = null;
    }

    static MultiStart_Activity relaunch() {
        // Each call runs a full setup of a new main screen, which gives the rate prompt another
        // chance to appear.
        return Robolectric.buildActivity(MultiStart_Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(android.app.Activity a) {
        // A full back press is a down event followed by an up event.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachTabShowsItsFragmentTintAndIndicator() {
        MultiStart_Activity a = launchMain();
        // The selected tab uses text_color and every other tab uses gray_tab.
        int on = a.getColor(R.color.text_color), off = a.getColor(R.color.gray_tab);
        int[] tabs = {R.id.ll_upcoming, R.id.ll_results, R.id.ll_setting, R.id.ll_matches};
        Class<?>[] shown = {UpcomingMatchFragment.class, MatchResultFragment.class, SettingsFragment.class, MultiMatchFragment.class};
        View[] marks = {a.upcomingView, a.resultView, a.settingView, a.matchesView};
        TextView[] texts = {a.upcomingText, a.resultText, a.settingText, a.matchText};
        ImageView[] icons = {a.upcomingIcon, a.resultIcon, a.settingIcon, a.matchIcon};
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(shown[i], a.currentFragment.getClass());
            // After each switch, exactly one view sits in the container, so a tab replaces the
            // previous fragment instead of stacking on it.
            assertEquals(1, ((ViewGroup) a.findViewById(R.id.main_container)).getChildCount());
            for (int j = 0; j < tabs.length; j++) {
                // Only tab i has its indicator, text and icon tint on; the other indicators are
                // invisible, not gone.
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, marks[j].getVisibility());
                assertEquals(i == j ? on : off, texts[j].getCurrentTextColor());
                assertEquals(i == j ? on : off, icons[j].getImageTintList().getDefaultColor());
            }
        }
    }

    @Test
    public void ratePromptShowsFirstThenLaterWaitsTheIntervalAndNoOrOkStopIt() {
        MultiStart_Activity a = launchMain();
        SharedPreferences prefs = a.getSharedPreferences("android_rate_pref_file", 0);
        // The prompt appears on the very first launch.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.rate_dialog_title), shadowOf(prompt).getTitle().toString());
        // The neutral button stands for later.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        relaunch();
        // The latest dialog is still the first prompt, so this relaunch showed no new one.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        // Puts the remind time 86,401,000 ms, one day and one second, in the past, so the next
        // relaunch shows the prompt again, as the loop's first check expects.
        prefs.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 86_401_000L).apply();
        a = relaunch();
        // No and ok are each tried on a fresh prompt, and each must keep the prompt away.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(button).performClick();
            idle();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
            }
            // Even with the remind time set to zero, the prompt does not come back after no or ok.
            prefs.edit().putLong("android_rate_remind_interval", 0).apply();
            relaunch();
            assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
            // Setting this flag to true lets the prompt show again on the next pass of the loop.
            prefs.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
            a = relaunch();
        }
    }

    @Test
    public void backAsksForStarsUntilRatedThenOffersExit() {
        MultiStart_Activity a = launchMain();
        back(a);
        Dialog stars = ShadowDialog.getLatestDialog();
        RatingBar bar = stars.findViewById(R.id.ratingBar);
        EditText text = stars.findViewById(R.id.ratingEt);
        // At five stars, the fifth emoji shows and the feedback field stays hidden.
        bar.setRating(5);
        assertEquals(R.drawable.emoji_5, shadowOf(((ImageView) stars.findViewById(R.id.emoji)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, text.getVisibility());
        bar.setRating(2);
        // A two-star rating reveals the feedback field.
        assertEquals(View.VISIBLE, text.getVisibility());
        text.setText(" too slow ");
        stars.findViewById(R.id.rateSubmit).performClick();
        String mail = shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The mail text carries the version, the rating and the feedback the user typed.
        assertEquals("Version :- 1.0.1\n Rating :- 2\n\n too slow", mail);
        assertFalse(stars.isShowing());

        // Clearing the liveline preferences forgets the earlier rating, so back asks for stars
        // again.
        a.getSharedPreferences("liveline", 0).edit().clear().commit();
        back(a);
        stars = ShadowDialog.getLatestDialog();
        ((RatingBar) stars.findViewById(R.id.ratingBar)).setRating(4);
        stars.findViewById(R.id.rateSubmit).performClick();
        // Four stars lead to the store instead of to mail.
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());

        // Once a rating has been given, back offers the exit dialog instead: cancel keeps the
        // screen and exit finishes it.
        back(a);
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing() || a.isFinishing());
        back(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void liveTvOpensTheConfigUrlInAChromeCustomTab() {
        // The URL is set in the served config before launch, so the main screen can read it.
        config().addProperty("redirect_url", "http://tv.scores.example/now");
        MultiStart_Activity a = launchMain();
        a.findViewById(R.id.livetv).performClick();
        Intent tab = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://tv.scores.example/now", tab.getDataString());
        // The intent targets a browser package and carries the custom tabs session extra, which
        // together make it a custom tab.
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void settingsRateShareAndPrivacyRows() {
        MultiStart_Activity a = launchMain();
        a.findViewById(R.id.ll_setting).performClick();
        idle();
        a.findViewById(R.id.rl3).performClick();
        String share = shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The share text ends with the store web page link.
        assertTrue(share.endsWith(" : https://play.google.com/store/apps/details?id=com.pribevex.cricketliveline"));

        a.findViewById(R.id.rl4).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // By this point the alt dialog has been created, but opening the privacy screen must not
        // leave it showing.
        assertFalse(AdManager.altDialog.isShowing());

        a.findViewById(R.id.rl2).performClick();
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
        // From here on, starting an activity checks that something can resolve the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No store app: only a browser takes the web page.
        String web = "http://play.google.com/store/apps/details?id=com.pribevex.cricketliveline";
        // Only the web link gets a resolver, so the store link finds no handler and the row must
        // fall back to the web page.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        a.findViewById(R.id.rl2).performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyShowsItsAdsPerTheConfigAndBackLeaves() {
        // Ids: banner, adaptive banner, Facebook native, Google native; then the banner shown and native slots filled.
        String[][] rows = {{"fb-banner", "", "fb-native", "", "com.facebook.ads.AdView 01"},
                {"null", "g-banner", "null", "g-native", "com.google.android.gms.ads.AdView 10"}, {"", "", "", "", "- 00"}};
        Splash_Activity.bannerChance = Splash_Activity.interstitialChance = Splash_Activity.backPressChance = 1;
        for (String[] row : rows) {
            Splash_Activity.bannerAdId = row[0];
            Splash_Activity.adaptiveBannerId = row[1];
            Splash_Activity.fbBannerId = row[2];
            Splash_Activity.secondaryInterstitialId = row[3];
            PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
            idle();
            ViewGroup banner = p.findViewById(R.id.rel_banr);
            // Builds the banner's first child class name, or a dash when the banner is empty,
            // followed by the child counts of the two native slots, to compare with the row's last
            // column.
            assertEquals(row[4], (banner.getChildCount() == 0 ? "-" : banner.getChildAt(0).getClass().getName()) + " "
                    + ((ViewGroup) p.findViewById(R.id.fl_adplaceholder)).getChildCount()
                    + ((ViewGroup) p.findViewById(R.id.native_ad_container)).getChildCount());
            back(p);
            // Back must finish the privacy screen without leaving the alt dialog showing.
            assertTrue(p.isFinishing());
            assertFalse(AdManager.altDialog.isShowing());
        }
    }
}
