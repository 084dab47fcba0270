/*
 * Shows the privacy layout, sometimes with a banner and a native ad dialog, and may show an
 * interstitial when the user leaves. Each placement depends on a random draw against a chance
 * value from Splash_Activity: a value of N shows the ad with odds of 1 in N. Banner ids are tried
 * in a fixed order, then the interstitial-type ids. Back press makes its own draw and, on success,
 * waits for the preloaded interstitial of the network named in Splash_Activity.adNetwork.
 */
package com.pribevex.cricketliveline.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.ads.AdManager;
import app.ads.BannerErrorListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.pribevex.cricketliveline.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class PrivacyActivity extends AppCompatActivity {
/**
 * 1 means "show". The field is shared by every draw below; a chance setting of 1 sets it to 1.
 */
public int chance=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        if (Splash_Activity.bannerAdId != null && !Splash_Activity.bannerAdId.equals("") && !Splash_Activity.bannerAdId.equals("null")) {
            // Example: with bannerChance 4, nextInt(4) + 1 gives 1 to 4, so the banner appears in
            // one case out of four. The chance must be positive, because nextInt needs a positive
            // bound.
            if(Splash_Activity.bannerChance!=1)
                chance=new Random().nextInt(Splash_Activity.bannerChance)+1;
            if(chance==1) {

                RelativeLayout l = findViewById(R.id.rel_banr);
                AdView pinkAdView = new AdView(PrivacyActivity.this, Splash_Activity.bannerAdId, AdSize.BANNER_HEIGHT_50);
                l.addView(pinkAdView);
                pinkAdView.loadAd(pinkAdView.buildLoadAdConfig().withAdListener(new BannerErrorListener(PrivacyActivity.this, l)).build());
            }
        }
        else if(Splash_Activity.adaptiveBannerId != null && !Splash_Activity.adaptiveBannerId.equals("") && !Splash_Activity.adaptiveBannerId.equals("null")) {
            // Same draw as above, used for the adaptive banner, which goes through
            // AdManager.loadBannerAd.
            if(Splash_Activity.bannerChance!=1)
                chance=new Random().nextInt(Splash_Activity.bannerChance)+1;
            if(chance==1) {

                AdManager.loadBannerAd(PrivacyActivity.this,findViewById(R.id.rel_banr));
            }
        }
        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            // This draw overwrites the banner's result. The else below resets chance to 1, because
            // a failed banner draw would otherwise carry over and block this ad.
            if(Splash_Activity.interstitialChance!=1)
                chance=new Random().nextInt(Splash_Activity.interstitialChance)+1;
            else chance=1;
            if(chance==1) {
                AdManager.showDialog(PrivacyActivity.this);
                AdManager.loadFacebookNativeAd(PrivacyActivity.this);
            }

        }
        else if(Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")
        ){
            if(Splash_Activity.interstitialChance!=1)
                chance=new Random().nextInt(Splash_Activity.interstitialChance)+1;
            else chance=1;
            if(chance==1) {
                AdManager.showDialog(PrivacyActivity.this);
                AdManager.loadUnifiedNativeAd(PrivacyActivity.this);
            }
        }

    }


    @Override
    public void onBackPressed() {
        // With backPressChance 1 no draw happens, and the ad path is taken.
        if(Splash_Activity.backPressChance!=1)
            chance=new Random().nextInt(Splash_Activity.backPressChance)+1;
        else chance=1;
        // The alt dialog stays up until showInterstitialAndFinish hides it, either just before the
        // ad or on the no-ad path.
        if(chance==1){
        AdManager.showAltDialog(PrivacyActivity.this);
        showInterstitialAndFinish();}
        else finish();
    }

    /**
     * While interstitialReady is true but the ad for adNetwork is not ready yet, checks again
     * every 500 ms. Once the ad is ready, it finishes this screen, hides the dialog and shows the
     * ad. If interstitialReady is false, it finishes at once.
     */
    public void showInterstitialAndFinish(){
        if(Splash_Activity.interstitialReady) {
            if(Splash_Activity.adNetwork.equals("fb")) {
                if(Splash_Activity.fbInterstitialAd.isAdLoaded()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            AdManager.hideAltDialog();
                            Splash_Activity.fbInterstitialAd.show();
                        }
                    }, 500);
                }else if(Splash_Activity.interstitialReady) {
                    // The Facebook ad is not loaded yet, so this checks again after 500 ms. The
                    // loop ends only when the ad loads or interstitialReady turns false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialAndFinish();
                        }
                    }, 500);
                }
            }else if(Splash_Activity.adNetwork.equals("admob")){
                // For AdMob, a non-null static reference counts as loaded. SplashAdFallback's c()
                // sets it back to null.
                if(Splash_Activity.admobInterstitialAd != null){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            AdManager.hideAltDialog();
                            Splash_Activity.admobInterstitialAd.show(PrivacyActivity.this);
                        }
                    }, 500);
                }else if(Splash_Activity.interstitialReady) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialAndFinish();
                        }
                    }, 500);
                }
            }

        }else {
            finish();
            AdManager.hideAltDialog();
        }

    }
}
