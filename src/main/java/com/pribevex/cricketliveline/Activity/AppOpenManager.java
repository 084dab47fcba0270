/*
 * Keeps at most one app-open ad loaded and shows it over currentActivity, which the activity
 * callbacks below keep set to the screen last started or resumed. The constructor registers the
 * manager for activity callbacks and as a process lifecycle observer. When the process starts,
 * onStart shows a held ad or loads one, but only once the splash has handed over and an ad unit id
 * is set. There are two parallel paths. loadAppOpenAd with showAdIfAvailable serves plain
 * foregrounding. loadAdForIntent with showAdForIntent serves the splash handoff, where the given
 * intent is started after the ad, or when no ad can be loaded or shown. The static skipNextAd flag
 * stops the reload that follows a finished ad from showing the next ad at once.
 */
package com.pribevex.cricketliveline.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdManager;

import java.util.Date;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static and shared by both show paths, so an ad on screen from one path makes the other
     * path's show call take its else branch until an override below resets it.
     */
    public static boolean isShowingAd = false;
    public final MyAppClass myApp;
    /**
     * Milliseconds since the epoch at the last successful load. It stays 0 until then, which is
     * why isAdAvailable also requires appOpenAd to be non-null.
     */
    public long loadTime = 0;
    /**
     * Set to true after a shown ad is cleared, so the reload that follows keeps its ad without
     * showing it. Each onAdLoaded reads the flag once and then clears it.
     */
    public static Boolean skipNextAd = false;

    public AppOpenManager(MyAppClass myApp) {
        this.myApp = myApp;
        this.myApp.registerActivityLifecycleCallbacks(this);
        // Observing the process rather than one activity makes onStart run when the app as a whole
        // comes to the foreground.
        ProcessLifecycleOwner.r.o.addObserver(this);
    }

    public void loadAppOpenAd() {
        if (isAdAvailable()) {
            // Ad available, skip fetching a new one.
            return;
        }
        // A new callback object is made for each load. It stores the ad and stamps loadTime, then
        // shows the ad at once unless skipNextAd is set, and clears the flag either way, so only
        // one load is skipped.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        appOpenAd = (AppOpenAd) ad;
                        loadTime = (new Date()).getTime();

                        if (!skipNextAd) showAdIfAvailable();
                        skipNextAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        adError.toString();
                    }
                };

        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(myApp, Splash_Activity.appOpenAdUnitId, request, loadCallback);
    }

    /**
     * Works like loadAppOpenAd, except that a loaded ad goes to showAdForIntent and a failed load
     * still moves on to the intent.
     */
    public void loadAdForIntent(final Intent intent) {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        appOpenAd = (AppOpenAd) ad;
                        loadTime = (new Date()).getTime();

                        if (!skipNextAd) showAdForIntent(intent);
                        skipNextAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // If skipNextAd is set, the finished ad already started the intent, so a
                        // failed reload must not start it a second time. Unlike onAdLoaded, this
                        // branch leaves the flag set.
                        if (!skipNextAd) {
                            Splash_Activity.mainLaunched = true;
                            currentActivity.startActivity(intent);
                            // The splash is finished through its static instance because
                            // currentActivity may be a different screen by now.
                            Splash_Activity.instance.finish();
                            AdManager.hideAltDialog();
                        }
                        adError.toString();
                    }
                };

        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(myApp, Splash_Activity.appOpenAdUnitId, request, loadCallback);
    }

    /**
     * 14400000 ms is 4 × 60 × 60 × 1000. For example, an ad loaded at time t is usable at t +
     * 14399999, but not at t + 14400000.
     */
    public boolean isAdAvailable() {
        // A loaded ad counts as available for four hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /**
     * When the ad cannot be shown, the else branch starts a load. Its callback then shows the new
     * ad on arrival, unless skipNextAd is set.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Clears the held ad and the showing flag, then reloads with skipNextAd
                        // set, so the new ad waits for the next foregrounding instead of appearing
                        // at once.
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            skipNextAd = true;

                            loadAppOpenAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            adError.toString();
                        }

                        // While this flag is true, later show calls take the else branch, where
                        // loadAppOpenAd returns early because the ad is still held.
                        @Override
                        public void c() {
                            isShowingAd = true;
                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAppOpenAd();
        }
    }

    /**
     * Used for the splash handoff. The intent is started and the splash finished inside the
     * override a() or on a failure to show. When no ad is ready, a load is started, and its
     * callback comes back here.
     */
    public void showAdForIntent(final Intent intent) {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void a() {
                            // mainLaunched is set before the intent starts, so onStart may show
                            // app-open ads from now on.
                            Splash_Activity.mainLaunched = true;
                            currentActivity.startActivity(intent);
                            Splash_Activity.instance.finish();
                            AdManager.hideAltDialog();
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            skipNextAd = true;

                            // The reload runs with skipNextAd set. Its ad is kept but not shown,
                            // and if it fails it does not start the intent again.
                            loadAdForIntent(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Splash_Activity.mainLaunched = true;
                            currentActivity.startActivity(intent);
                            Splash_Activity.instance.finish();
                            AdManager.hideAltDialog();
                            adError.toString();
                        }

                        @Override
                        public void c() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAdForIntent(intent);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skips an empty ad unit id and the literal text "null". The mainLaunched check keeps
        // app-open ads away until the splash has started the main screen.
        if (!Splash_Activity.appOpenAdUnitId.equals(null) && !Splash_Activity.appOpenAdUnitId.equals("") && !Splash_Activity.appOpenAdUnitId.equals("null")&&Splash_Activity.mainLaunched ) {
            showAdIfAvailable();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so the ad is shown over the screen that
        // is now in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current one goes. An older screen may be destroyed after the
        // returning one resumed.
        if (currentActivity == activity) currentActivity = null;
    }
}
