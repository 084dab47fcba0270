/*
 * Builds the settings screen with three rows: rate the app, share it and open the privacy page.
 * onCreateView may show a dialog and load an ad through AdManager on the same terms as the
 * match-result screen, then wires a click handler to each row. The privacy row sometimes opens its
 * screen through openAfterAd, which waits on the interstitial state held in Splash_Activity, and
 * otherwise opens it directly.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.R;

import java.util.Random;

public class SettingsFragment extends Fragment {
    public RelativeLayout rateLayout,shareLayout,privacyLayout;
    /**
     * Only the value 1 selects the ad path, both in onCreateView and in the privacy click; a draw
     * rewrites it only when the relevant chance is not 1.
     */
    public int randomSlot =1;


    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_,container,false);

        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            AdManager.showDialog(getActivity());
            AdManager.loadFacebookNativeAd(getActivity());
        }
        else {
            if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {
                // With interstitialChance 5, nextInt(5) gives 0 to 4, so randomSlot is 1 to 5 and
                // the ad loads about one time in five.
                if (Splash_Activity.interstitialChance != 1)
                    randomSlot = new Random().nextInt(Splash_Activity.interstitialChance) + 1;
                if (randomSlot == 1) {
                    AdManager.showDialog(getActivity());
                    AdManager.loadUnifiedNativeAd(getActivity());
                }
            }
        }
        rateLayout = view.findViewById(R.id.rl2);
        shareLayout = view.findViewById(R.id.rl3);
        privacyLayout = view.findViewById(R.id.rl4);

        rateLayout.setOnClickListener(v -> {
            // The package name makes both store links point at this app's own listing.
            final String appPackageName = getActivity().getPackageName();
            try {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + appPackageName)));
            }
        });

        shareLayout.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Sent as plain text to whichever app takes the send intent; the text carries this
            // app's store link.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Download the app for fastest cricket updates : "+
                    "https://play.google.com/store/apps/details?id="+getActivity().getPackageName());
            sendIntent.setType("text/plain");
            getActivity().startActivity(sendIntent);

        });

        privacyLayout.setOnClickListener(v -> {
            try {
                final Intent intent1 = new Intent(getActivity(), PrivacyActivity.class);
                // The ad path is taken at random, with backPressChance doing what
                // interstitialChance does above: a chance of 2 gives randomSlot 1 or 2, so about
                // every other tap shows the ad.
                if(Splash_Activity.backPressChance != 1)
                    randomSlot = new Random().nextInt(Splash_Activity.backPressChance) + 1;
                if (randomSlot == 1) {
                    // openAfterAd hides this dialog when it opens the screen.
                    AdManager.showAltDialog(getActivity());
                   openAfterAd(intent1);
                } else {
                    startActivity(intent1);
                }
            } catch (Exception e) {
                // Any exception while opening, such as one from startActivity, is printed and the
                // tap does nothing more.
                e.printStackTrace();
            }
        });
        return view;
    }

    /**
     * Same flow as openWithAd in MatchResultFragment: a 2 s delay before screen and ad, and 500 ms
     * retries while interstitialReady stays true. Once the fragment is detached (the screen was
     * left), nothing opens.
     */
    public void openAfterAd(final Intent toNextScreen) {
        // If interstitialReady is false, or becomes false during the 500 ms retries, the next pass
        // opens the screen at once.
        if (Splash_Activity.interstitialReady) {
            if (Splash_Activity.adNetwork.equals("fb")) {
                if (Splash_Activity.fbInterstitialAd.isAdLoaded()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return;
                            startActivity(toNextScreen);
                            AdManager.hideAltDialog();
                            Splash_Activity.fbInterstitialAd.show();
                        }
                    }, 2000);
                } else {
                    if (Splash_Activity.interstitialReady)
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() != null) openAfterAd(toNextScreen);
                            }
                        }, 500);
                }
            } else if (Splash_Activity.adNetwork.equals("admob")) {
                // For AdMob, a non-null ad object is treated as ready to show.
                if (Splash_Activity.admobInterstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return;
                            startActivity(toNextScreen);
                            AdManager.hideAltDialog();
                            Splash_Activity.admobInterstitialAd.show(getActivity());
                        }
                    }, 2000);
                } else {
                    if (Splash_Activity.interstitialReady)
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() != null) openAfterAd(toNextScreen);
                            }
                        }, 500);
                }
            }
        } else {
            startActivity(toNextScreen);
            AdManager.hideAltDialog();
        }
    }
}
