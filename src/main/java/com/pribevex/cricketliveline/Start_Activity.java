/*
 * Shows one match's detail screen. onCreate reads the match title, id, type and format from the
 * launching Intent and places a first fragment in main_container through showFragment. It then
 * wires four tab handlers, and each one swaps in its own fragment and recolours the four icon and
 * label pairs plus four indicator views so that only the chosen tab stands out. A match whose type
 * is Live opens on the live-line fragment. Any other type opens on a playing-XI fragment and hides
 * the homenav layout. The livetv button opens PrivacyActivity, sometimes behind an interstitial
 * ad, through launchWithAd, which reads ad state held in static fields of Splash_Activity.
 */
package com.pribevex.cricketliveline;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d0_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.ads.AdManager;
import base.BaseActivity;
import app.fragments.BaseFragment;
import app.fragments.LiveLineFragment;
import app.fragments.MatchOddsFragment;
import app.fragments.MatchStatsFragment;
import app.fragments.PlayingXiFragment;
import app.fragments.TabbedPlayingXiFragment;
import app.ui.MiscUtils;

import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import java.util.Random;

public class Start_Activity extends BaseActivity {
    /**
     * Indicator views for the four tabs. Each tab handler makes one of them VISIBLE and the other
     * three INVISIBLE, so they keep their layout space while hidden.
     */
    public View matchesView, resultView, upcomingView, settingView;
    public LinearLayout statsTab, oddsTab;
    public LinearLayout homeNav;
    public ImageView matchIcon, upcomingIcon, resultIcon, settingIcon;
    public TextView matchLabel, upcomingLabel, resultLabel, settingLabel;
    /**
     * Fragment chosen by the most recent tab click. It stays null until a tab is clicked, because
     * onCreate shows its first fragment without storing it here.
     */
    public BaseFragment currentFragment = null;
    /**
     * Puts the given fragment into main_container under the given tag with replace and then
     * commit. A null fragment returns false before any transaction is built; otherwise the result
     * is true. Nothing is added to a back stack, so each switch drops the previous fragment and
     * back does not return to an earlier tab.
     */
    public final boolean showFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        a_2 fragmentTransaction = new a_2(fragmentManager);

        fragmentTransaction.replace(R.id.main_container, fragment, tag);
        fragmentTransaction.commit();

        return true;
    }

    public String match;
    /**
     * Static, so the current match id can be read without an instance of this activity; each
     * onCreate overwrites it with the newest launch's extra.
     */
    public static String matchId;
    public String matchType;
    public String matchFormat;
    public LinearLayout playingXiTab,homeTab;
    /**
     * A value of 1 sends the livetv tap down the ad path. It starts at 1, so while backPressChance
     * is 1 every tap takes that path.
     */
    public int adIndex=1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crick_act_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        homeNav=findViewById(R.id.homenav);
        // Match, MatchType and MatchT are dereferenced below without null checks, so the launcher
        // must supply all three extras.
        matchId = getIntent().getStringExtra("MatchId");
        match = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");

        homeTab=findViewById(R.id.navigation_home);

        playingXiTab = findViewById(R.id.navigation_playing11);
        oddsTab = findViewById(R.id.navigation_odds);
        statsTab = findViewById(R.id.navigation_stats);

        matchesView  = findViewById(R.id.matches_view);
        resultView = findViewById(R.id.result_view);
        upcomingView = findViewById(R.id.upcoming_view);
        settingView = findViewById(R.id.setting_view);

        matchIcon = findViewById(R.id.i_match);
        upcomingIcon = findViewById(R.id.i_upcoming);
        resultIcon = findViewById(R.id.i_result);
        settingIcon = findViewById(R.id.i_setting);

        matchLabel = findViewById(R.id.t_match);
        upcomingLabel = findViewById(R.id.t_upcoming);
        resultLabel = findViewById(R.id.t_result);
        settingLabel = findViewById(R.id.t_setting);
        // Initial highlight: the first tab's icon and label use text_color, and the other three
        // use gray_tab.
        MiscUtils.setTintFromResource(this, R.color.text_color, matchIcon);
        d0_2.c(this, R.color.text_color, matchLabel);
        MiscUtils.setTintFromResource(this, R.color.gray_tab, upcomingIcon);
        d0_2.c(this, R.color.gray_tab, upcomingLabel);
        MiscUtils.setTintFromResource(this, R.color.gray_tab, resultIcon);
        d0_2.c(this, R.color.gray_tab, resultLabel);
        MiscUtils.setTintFromResource(this, R.color.gray_tab, settingIcon);
        // Colours the setting label gray_tab directly, through a ColorStateList built from the
        // resource colour.
        settingLabel.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_tab)));

        ((TextView)findViewById(R.id.title)).setText(match.trim());
        // The comparison is exact and case-sensitive. Only "Live" opens the live-line fragment
        // with the first tab highlighted; for example, "live" or "Upcoming" take the else branch.
        if(matchType.equals("Live"))
            showFragment(new LiveLineFragment(),"LivelineFragment");
        else {
            BaseFragment pFragment;
            String pTag;
            // Any format other than exactly "Test" gets the tabbed playing-XI fragment. "Test"
            // gets PlayingXiFragment under the TestPlayingXiFragment tag.
            if (!matchFormat.equals("Test")) {
                pFragment = new TabbedPlayingXiFragment();
                pTag = "PlayingXiFragment";
            } else {
                pFragment = new PlayingXiFragment();
                pTag = "TestPlayingXiFragment";
            }
            showFragment(pFragment, pTag);
            // Moves the highlight to the second tab to match the fragment just shown, then removes
            // homenav from the layout with GONE.
            MiscUtils.setTintFromResource(this, R.color.gray_tab, matchIcon);
            d0_2.c(this, R.color.gray_tab, matchLabel);
            MiscUtils.setTintFromResource(this, R.color.text_color, upcomingIcon);
            d0_2.c(this, R.color.text_color, upcomingLabel);
            MiscUtils.setTintFromResource(this, R.color.gray_tab, resultIcon);
            d0_2.c(this, R.color.gray_tab, resultLabel);
            MiscUtils.setTintFromResource(this, R.color.gray_tab, settingIcon);
            d0_2.c(this, R.color.gray_tab, settingLabel);
            homeNav.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed below, so the header back button and the system
                // back key behave the same way.
                onBackPressed();
            }
        });
        findViewById(R.id.livetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides per tap whether to show an ad. With backPressChance N above 1, adIndex
                // is uniform in 1..N; for example, N=3 takes the ad path on about one tap in
                // three. With N=1, adIndex keeps its last value.
                Intent intent = new Intent(Start_Activity.this, PrivacyActivity.class);
                if(Splash_Activity.backPressChance!=1)
                    adIndex=new Random().nextInt(Splash_Activity.backPressChance)+1;
                if(adIndex==1){
                    // Shows the alt dialog before launchWithAd, which calls hideAltDialog on the
                    // paths where it starts the activity.
                    AdManager.showAltDialog(Start_Activity.this);
                    launchWithAd(intent);
                }
                else
                    startActivity(intent);
            }
        });
        homeTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Home tab: shows the live-line fragment, gives the first icon and label
                // text_color, and leaves matchesView as the only visible indicator.
                currentFragment = new LiveLineFragment();
                showFragment(currentFragment, "LivelineFragment");

                MiscUtils.setTintFromResource(Start_Activity.this, R.color.text_color, matchIcon);
                d0_2.c(Start_Activity.this, R.color.text_color, matchLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, upcomingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, upcomingLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, resultIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, resultLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, settingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, settingLabel);

                matchesView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.INVISIBLE);

            }
        });
        playingXiTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same format rule as onCreate, so this tab reopens the same playing-XI fragment
                // type that a non-live launch started on.
                if (!matchFormat.equals("Test")) {
                    currentFragment = new TabbedPlayingXiFragment();
                    showFragment(currentFragment, "PlayingXiFragment");
                }
                else {
                    currentFragment = new PlayingXiFragment();
                    showFragment(currentFragment, "TestPlayingXiFragment");
                }

                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, matchIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, matchLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.text_color, upcomingIcon);
                d0_2.c(Start_Activity.this, R.color.text_color, upcomingLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, resultIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, resultLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, settingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, settingLabel);

                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.VISIBLE);
                settingView.setVisibility(View.INVISIBLE);

            }
        });
        oddsTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Odds tab: highlights the third pair and shows resultView as its indicator.
                currentFragment = new MatchOddsFragment();
                showFragment(currentFragment, "OddsFragment");

                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, matchIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, matchLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, upcomingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, upcomingLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.text_color, resultIcon);
                d0_2.c(Start_Activity.this, R.color.text_color, resultLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, settingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, settingLabel);

                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.VISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.INVISIBLE);

            }
        });
        statsTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stats tab: highlights the fourth pair and shows settingView as its indicator.
                currentFragment = new MatchStatsFragment();
                showFragment(currentFragment, "StatFragment");

                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, matchIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, matchLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, upcomingIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, upcomingLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.gray_tab, resultIcon);
                d0_2.c(Start_Activity.this, R.color.gray_tab, resultLabel);
                MiscUtils.setTintFromResource(Start_Activity.this, R.color.text_color, settingIcon);
                d0_2.c(Start_Activity.this, R.color.text_color, settingLabel);

                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public final void onBackPressed() {
        // With no back stack entries from showFragment, the default behaviour finishes this
        // activity.
        super.onBackPressed();
    }
    public final void launchWithAd(final Intent intent)
    {  // Check if any intertial ad is available and launch it
        // When Splash_Activity reports an interstitial as ready, the ad network is chosen by an
        // exact match on adNetwork, "fb" or "admob". Any other value matches neither branch, so
        // nothing is started.
        if(Splash_Activity.interstitialReady) {
            if (Splash_Activity.adNetwork.equals("fb")) {

                // The fb ad counts as ready only once it reports loaded. Until then, while
                // interstitialReady stays true, launchWithAd re-enters every 500 ms. For example,
                // an ad that loads at 1.2 s is seen at the 1.5 s poll, and the activity starts at
                // about 3.5 s.
                if (Splash_Activity.fbInterstitialAd.isAdLoaded()) {
                    // new Handler() binds to the calling thread's Looper. launchWithAd is entered
                    // from a click handler, so run executes on the main thread, where
                    // startActivity and the dialog calls are made.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // startActivity comes first, then the dialog is hidden, and the ad
                            // show call comes last.
                            startActivity(intent);
                            AdManager.hideAltDialog();
                            Splash_Activity.fbInterstitialAd.show();
                        }
                    }, 2000);
                }
                else if(Splash_Activity.interstitialReady){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            launchWithAd(intent);
                        }
                    }, 500);
                }
                else {
                    // Fallback without an ad: opens the target and hides the dialog.
                    startActivity(intent);
                    AdManager.hideAltDialog();
                }

            }  else if (Splash_Activity.adNetwork.equals("admob")) {
                // The admob path treats a non-null static ad object as ready; otherwise it polls
                // every 500 ms, as the fb path does.
                if (Splash_Activity.admobInterstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(intent);
                            AdManager.hideAltDialog();
                            // The ad is shown with this activity as its host, after the target
                            // activity has been started.
                            Splash_Activity.admobInterstitialAd.show( Start_Activity.this);
                        }
                    }, 2000);
                }
                else if(Splash_Activity.interstitialReady){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            launchWithAd(intent);
                        }
                    }, 500);
                }
                else {
                    startActivity(intent);
                    AdManager.hideAltDialog();
                }

            }
        }
        else {
            // No interstitial is ready: opens the target at once, without the 2000 ms delay, and
            // hides the dialog.
            startActivity(intent);
            AdManager.hideAltDialog();
        }
    }
}
