/*
 * Entry screen that checks connectivity, requests the ad configuration with Volley and then moves
 * on to MultiStart_Activity through navigateNext. Its static fields keep the configuration values
 * and the loaded ads for the rest of the app. The interstitial load callbacks each try to
 * navigate, and navigationStarted lets only the first one go ahead. navigateNext waits for a
 * Facebook ad to finish loading. For AdMob, it hands the target intent to the app-open manager
 * when an app-open unit id is set.
 */
package com.pribevex.cricketliveline.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import app.ads.AdManager;
import app.ads.ConfigErrorListener;
import app.ads.ConfigRequest;
import app.ads.ConfigSuccessListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pribevex.cricketliveline.MultiStart_Activity;
import com.pribevex.cricketliveline.R;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class Splash_Activity extends Activity {
public static String bannerAdId="", rewardedAdId="",fbBannerId="", fbInterstitialId="", nativeAdId="",adaptiveBannerId="",secondaryInterstitialId="";
public static String admobInterstitialId="";
public static String appOpenAdUnitId = "";
/**
 * interstitialReady is true once an interstitial has loaded, and load failures set it back to
 * false. navigateNext and PrivacyActivity keep waiting while it is true.
 */
public static boolean interstitialReady = false, admobFallbackEnabled = false;
/**
 * Holds "fb" or "admob", set by whichever loader ran last. It decides which ad navigateNext and
 * PrivacyActivity look for.
 */
public static String adNetwork="";
public static InterstitialAd fbInterstitialAd;
public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
public static Splash_Activity instance;
/**
 * Whichever load callback fires first navigates. Later callbacks, including reloads that reuse
 * admobListener, find this set and do nothing. Each new splash clears it again.
 */
public static boolean navigationStarted = false;
public static String adUnitId = "";
public static String liveTvUrl = "", facebookNativeBannerId = "", adType = "", extraAdId = "";
public static int nativeListCounter, otherCounter;
public static boolean configFailed = false;
/**
 * Each chance value N gives a 1-in-N draw in screens such as PrivacyActivity. mainLaunched is set
 * just before MultiStart_Activity starts, and AppOpenManager.onStart shows ads only after that.
 */
public static int splashChance,bannerChance,interstitialChance,backPressChance,appOpenChance; public static Boolean mainLaunched = false;
@Override
public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.livescore_activity_splace__screen);
    instance = this;
    // Must be cleared before checkInternetAndLoad, because its request leads to the load callbacks
    // that test the flag.
    navigationStarted = false;
    checkInternetAndLoad();
}

/**
 * Counts as online only when the mobile or Wi-Fi network reports CONNECTED. When offline, a dialog
 * that cannot be cancelled is shown, and its Retry button runs this check again, so the splash
 * waits until a network appears.
 */
public void checkInternetAndLoad(){
    ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    boolean isConnected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    if(isConnected) {
        Volley.newRequestQueue(this).add(new ConfigRequest(Splash_Activity.this, new ConfigSuccessListener(Splash_Activity.this), new ConfigErrorListener(Splash_Activity.this)));
    }else {
        AlertDialog alertDialog = new AlertDialog.Builder(Splash_Activity.this).create();
        alertDialog.setTitle("Alert !!!");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Please Check Your Internet Connection");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkInternetAndLoad();
                    }
                });

        alertDialog.show();
    }
}
    /**
     * Kept in a field so that the reloads in SplashAdFallback report to these same callbacks.
     */
    public InterstitialAdLoadCallback admobListener;
    public void loadAdmobInterstitial(){
        admobListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load still navigates. interstitialReady is false here, so navigateNext
                // starts the main screen at once.
                admobInterstitialAd = null;
                interstitialReady = false;
                if (!navigationStarted) {
                    navigationStarted = true;
                    AdManager.showAltDialog(Splash_Activity.this);
                    navigateNext();
                }
            }

            @Override
            public void onAdLoaded(Object interstitialAd) {
                admobInterstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) interstitialAd;
                // Attaching SplashAdFallback makes each shown ad lead to a reload through this
                // same listener.
                admobInterstitialAd.setFullScreenContentCallback(new SplashAdFallback(Splash_Activity.this));
                interstitialReady = true;
                if (!navigationStarted) {
                    navigationStarted = true;
                    AdManager.showAltDialog(Splash_Activity.this);
                    navigateNext();
                }
            }
        };

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        Splash_Activity.adNetwork = "admob";

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, admobInterstitialId, adRequest,
                admobListener);
    }

    /**
     * Sets adNetwork to "fb" right away, before the load finishes. On error it falls back to AdMob
     * when an AdMob id is set and admobFallbackEnabled is true. Otherwise the splash navigates
     * with no interstitial.
     */
    public void loadFbInterstitial() {
        fbInterstitialAd = new InterstitialAd(this, fbInterstitialId);
        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Starts another load on the same object after dismissal, so
                                // isAdLoaded can become true again for the next screen.
                                Splash_Activity.fbInterstitialAd.loadAd();
                                Splash_Activity.adNetwork = "fb";
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                if (!Splash_Activity.admobInterstitialId.equals(null) && !Splash_Activity.admobInterstitialId.equals("") && !Splash_Activity.admobInterstitialId.equals("null")) {
                                    if (Splash_Activity.admobFallbackEnabled) {
                                        // AdMob's load callbacks then take over navigation and set
                                        // adNetwork to "admob".
                                        loadAdmobInterstitial();

                                    } else {
                                        interstitialReady = false;
                                        if (!navigationStarted) {
                                            navigationStarted = true;
                                            AdManager.showAltDialog(Splash_Activity.this);
                                            navigateNext();

                                        }

                                    }
                                } else {
                                    interstitialReady = false;
                                    if (!navigationStarted) {
                                        navigationStarted = true;
                                        AdManager.showAltDialog(Splash_Activity.this);
                                        navigateNext();

                                    }
                                }


                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                interstitialReady = true;
                                if (!navigationStarted) {
                                    navigationStarted = true;
                                    AdManager.showAltDialog(Splash_Activity.this);
                                    navigateNext();

                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        })
                        .build());

        adNetwork = "fb";
    }

/**
 * Decides how to leave the splash. Without a ready interstitial, it starts MultiStart_Activity at
 * once. For Facebook, it waits for isAdLoaded and then starts the screen after 1000 ms. For AdMob,
 * it waits 1000 ms before starting the screen or passing the intent to the app-open manager.
 */
public void navigateNext(){
    Intent intent;
    if (interstitialReady) {

        if (adNetwork.equals("fb")) {
            if (fbInterstitialAd.isAdLoaded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainLaunched = true;
                        Intent intent = new Intent(Splash_Activity.this, MultiStart_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                        AdManager.hideAltDialog();
                    }
                }, 1000);

            } else if (interstitialReady) {
                // Checks again in 500 ms. Each retry re-runs the outer interstitialReady test, so
                // an error that clears the flag ends the wait through the final branch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateNext();
                    }
                }, 500);

            } else {
                mainLaunched = true;
                intent = new Intent(this, MultiStart_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                AdManager.hideAltDialog();
            }
        } else if (adNetwork.equals("admob")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Splash_Activity.this, MultiStart_Activity.class);
                    // An unset id means the empty string or the text "null", and then the screen
                    // starts directly. Otherwise showAdForIntent starts the intent after the
                    // app-open ad, or when that ad cannot load or show.
                    if(appOpenAdUnitId.equals(null) || appOpenAdUnitId.equals("") || appOpenAdUnitId.equals("null")) {
                        mainLaunched = true;
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                        AdManager.hideAltDialog();
                    }
                    else  MyAppClass.appOpenManager.showAdForIntent(intent);
                }
            }, 1000);


        }
    } else {
        mainLaunched = true;
        intent = new Intent(this, MultiStart_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
        AdManager.hideAltDialog();
    }
}


}
