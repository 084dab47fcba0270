package app.ads;

import android.content.Intent;

import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.MultiStart_Activity;

import org.json.JSONException;
import org.json.JSONObject;

import r2.q;

/**
 * Parses the config response into static ad ids and counters on Splash_Activity, then picks the
 * interstitial to load. An empty response, or a missing or mistyped key, sets configFailed, opens
 * MultiStart_Activity without animation, and finishes the splash.
 */
public final class ConfigSuccessListener implements q.b_2 {
    public final Splash_Activity activity;

    public ConfigSuccessListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object packageDataObj) {
        // The cast requires the response to be a String.
        String packageDataStr = (String) packageDataObj;
        if (packageDataStr == null || packageDataStr.equals("")) {
            Splash_Activity.configFailed = true;
            Intent myIntent = new Intent(activity, MultiStart_Activity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(myIntent);
            activity.finish();
        } else {
            try {
                JSONObject packageDataJson = new JSONObject(packageDataStr);
                // Every key is required, since getString and getInt throw when a key is absent.
                // Fields assigned before a throw keep their new values.
                Splash_Activity.facebookBannerId = packageDataJson.getString("facebook_banner");
                Splash_Activity.facebookNativeBannerId = packageDataJson.getString("facebook_nativebannerad");
                Splash_Activity.facebookNativeId = packageDataJson.getString("facebook_nativead");
                Splash_Activity.facebookInterstitialId = packageDataJson.getString("facebook_interstitialad");
                Splash_Activity.googleBannerId = packageDataJson.getString("google_banner");
                Splash_Activity.googleNativeId = packageDataJson.getString("google_native");
                Splash_Activity.googleInterstitialId = packageDataJson.getString("google_interstitial");
                Splash_Activity.googleOpenId = packageDataJson.getString("google_open");
                Splash_Activity.counter = packageDataJson.getInt("counter");
                Splash_Activity.nativeCounter = packageDataJson.getInt("counter_native");
                Splash_Activity.bannerCounter = packageDataJson.getInt("counter_banner");
                Splash_Activity.nativeListCounter = packageDataJson.getInt("counter_native_list");
                Splash_Activity.otherCounter = packageDataJson.getInt("other_counter");
                Splash_Activity.redirectUrl = packageDataJson.getString("redirect_url");
                Splash_Activity.adType = packageDataJson.getString("adtype");

                // Zero counters get defaults: counter, native and banner become 1, native list
                // becomes 7, and other becomes 100. Nonzero values, including negatives, are kept.
                if (Splash_Activity.counter == 0) {
                    Splash_Activity.counter = 1;
                }
                if (Splash_Activity.nativeCounter == 0) {
                    Splash_Activity.nativeCounter = 1;
                }

                if (Splash_Activity.bannerCounter == 0) {
                    Splash_Activity.bannerCounter = 1;
                }

                if (Splash_Activity.nativeListCounter == 0) {
                    Splash_Activity.nativeListCounter = 7;
                }

                if (Splash_Activity.otherCounter == 0) {
                    Splash_Activity.otherCounter = 100;
                }

                if (Splash_Activity.redirectUrl.equals("") || Splash_Activity.redirectUrl.equals(null)) {
                    Splash_Activity.redirectUrl = "https://redirect.example/";
                }

                // A JSON null comes back from getString as the text "null". These ids turn it, or
                // a Java null, into an empty string.
                if (Splash_Activity.facebookBannerId == null || Splash_Activity.facebookBannerId.equals("null")) {
                    Splash_Activity.facebookBannerId = "";
                }

                if (Splash_Activity.facebookNativeBannerId == null || Splash_Activity.facebookNativeBannerId.equals("null")) {
                    Splash_Activity.facebookNativeBannerId = "";
                }

                if (Splash_Activity.facebookNativeId == null || Splash_Activity.facebookNativeId.equals("null")) {
                    Splash_Activity.facebookNativeId = "";
                }

                if (Splash_Activity.facebookInterstitialId == null || Splash_Activity.facebookInterstitialId.equals("null")) {
                    Splash_Activity.facebookInterstitialId = "";
                }

                if (Splash_Activity.extraAdId.equals("null")) {
                    Splash_Activity.extraAdId = "";
                }

                if (Splash_Activity.googleBannerId == null || Splash_Activity.googleBannerId.equals("null")) {
                    Splash_Activity.googleBannerId = "";
                }

                if (Splash_Activity.googleNativeId == null || Splash_Activity.googleNativeId.equals("null")) {
                    Splash_Activity.googleNativeId = "";
                }
                if (Splash_Activity.googleInterstitialId == null || Splash_Activity.googleInterstitialId.equals("null")) {
                    Splash_Activity.googleInterstitialId = "";
                }

                if (Splash_Activity.googleOpenId == null || Splash_Activity.googleOpenId.equals("null")) {
                    Splash_Activity.googleOpenId = "";
                }

            } catch (JSONException e) {
                Splash_Activity.configFailed = true;
                e.printStackTrace();
                Intent myIntent = new Intent(activity, MultiStart_Activity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(myIntent);
                activity.finish();
                // Returning here keeps the interstitial choice below from running on a partial
                // config.
                return;
            }

            // With no Facebook id, the AdMob interstitial loads if a Google id exists. If neither
            // exists, the alternate dialog shows and the app moves on. With a Facebook id, the
            // Facebook interstitial loads, and hasBothInterstitialIds is true only when a Google
            // id is also set.
            if (Splash_Activity.facebookInterstitialId.equals(null) || Splash_Activity.facebookInterstitialId.equals("") || Splash_Activity.facebookInterstitialId.equals("null")) {
                if (!Splash_Activity.googleInterstitialId.equals(null) && !Splash_Activity.googleInterstitialId.equals("") && !Splash_Activity.googleInterstitialId.equals("null")) {
                    Splash_Activity.hasBothInterstitialIds = false;
                    activity.loadAdmobInterstitial();
                    return;
                } else {
                    AdManager.showAltDialog(activity);
                    activity.navigateNext();
                    return;
                }

            } else if (!Splash_Activity.googleInterstitialId.equals(null) && !Splash_Activity.googleInterstitialId.equals("") && !Splash_Activity.googleInterstitialId.equals("null")) {
                Splash_Activity.hasBothInterstitialIds = true;
            } else {
                Splash_Activity.hasBothInterstitialIds = false;
            }
            activity.loadFbInterstitial();
        }
    }
}
