/*
 * Turns the config response into Splash_Activity static ad ids, counters and a redirect URL, fills
 * in defaults for zero or missing values, and then starts loading an interstitial. A Facebook
 * interstitial id is tried first, with admobFallbackEnabled showing whether a Google id is also
 * set. With only a Google id, the Google interstitial loads directly; with neither, the alt dialog
 * is shown and the activity moves on. An empty body or malformed JSON leads to the same
 * MultiStart_Activity path as ConfigErrorListener.
 */
package app.ads;

import android.content.Intent;

import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.MultiStart_Activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class ConfigSuccessListener implements Response.Listener<String> {
    public final Splash_Activity activity;

    public ConfigSuccessListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String packageDataStr) {
        // An empty body is handled like a failed request, with no fields set.
        if (packageDataStr == null || packageDataStr.equals("")) {
            Splash_Activity.configFailed = true;
            Intent myIntent = new Intent(activity, MultiStart_Activity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(myIntent);
            activity.finish();
        } else {
            try {
                // Each key is required: getString and getInt throw JSONException when a key is
                // missing, which leads to the failure path. Fields assigned before the missing key
                // keep their new values.
                JSONObject packageDataJson = new JSONObject(packageDataStr);
                Splash_Activity.bannerAdId = packageDataJson.getString("facebook_banner");
                Splash_Activity.facebookNativeBannerId = packageDataJson.getString("facebook_nativebannerad");
                // The field names don't follow the keys: fbBannerId takes the Facebook native id
                // and secondaryInterstitialId the Google native id, which is how AdManager uses
                // them.
                Splash_Activity.fbBannerId = packageDataJson.getString("facebook_nativead");
                Splash_Activity.fbInterstitialId = packageDataJson.getString("facebook_interstitialad");
                Splash_Activity.adaptiveBannerId = packageDataJson.getString("google_banner");
                Splash_Activity.secondaryInterstitialId = packageDataJson.getString("google_native");
                Splash_Activity.admobInterstitialId = packageDataJson.getString("google_interstitial");
                Splash_Activity.appOpenAdUnitId = packageDataJson.getString("google_open");
                Splash_Activity.backPressChance = packageDataJson.getInt("counter");
                Splash_Activity.interstitialChance = packageDataJson.getInt("counter_native");
                Splash_Activity.bannerChance = packageDataJson.getInt("counter_banner");
                Splash_Activity.nativeListCounter = packageDataJson.getInt("counter_native_list");
                Splash_Activity.otherCounter = packageDataJson.getInt("other_counter");
                Splash_Activity.liveTvUrl = packageDataJson.getString("redirect_url");
                Splash_Activity.adType = packageDataJson.getString("adtype");

                // A zero counter from the server is replaced: the first three become 1,
                // nativeListCounter becomes 7 and otherCounter becomes 100.
                if (Splash_Activity.backPressChance == 0) {
                    Splash_Activity.backPressChance = 1;
                }
                if (Splash_Activity.interstitialChance == 0) {
                    Splash_Activity.interstitialChance = 1;
                }

                if (Splash_Activity.bannerChance == 0) {
                    Splash_Activity.bannerChance = 1;
                }

                if (Splash_Activity.nativeListCounter == 0) {
                    Splash_Activity.nativeListCounter = 7;
                }

                if (Splash_Activity.otherCounter == 0) {
                    Splash_Activity.otherCounter = 100;
                }

                if (Splash_Activity.liveTvUrl.equals("") || Splash_Activity.liveTvUrl.equals(null)) {
                    Splash_Activity.liveTvUrl = "https://redirect.example/";
                }

                // getString returns the text "null" for a JSON null, so that text is mapped to an
                // empty string here. Example: "facebook_banner": null ends as bannerAdId "".
                if (Splash_Activity.bannerAdId == null || Splash_Activity.bannerAdId.equals("null")) {
                    Splash_Activity.bannerAdId = "";
                }

                if (Splash_Activity.facebookNativeBannerId == null || Splash_Activity.facebookNativeBannerId.equals("null")) {
                    Splash_Activity.facebookNativeBannerId = "";
                }

                if (Splash_Activity.fbBannerId == null || Splash_Activity.fbBannerId.equals("null")) {
                    Splash_Activity.fbBannerId = "";
                }

                if (Splash_Activity.fbInterstitialId == null || Splash_Activity.fbInterstitialId.equals("null")) {
                    Splash_Activity.fbInterstitialId = "";
                }

                if (Splash_Activity.extraAdId.equals("null")) {
                    Splash_Activity.extraAdId = "";
                }

                if (Splash_Activity.adaptiveBannerId == null || Splash_Activity.adaptiveBannerId.equals("null")) {
                    Splash_Activity.adaptiveBannerId = "";
                }

                if (Splash_Activity.secondaryInterstitialId == null || Splash_Activity.secondaryInterstitialId.equals("null")) {
                    Splash_Activity.secondaryInterstitialId = "";
                }
                if (Splash_Activity.admobInterstitialId == null || Splash_Activity.admobInterstitialId.equals("null")) {
                    Splash_Activity.admobInterstitialId = "";
                }

                if (Splash_Activity.appOpenAdUnitId == null || Splash_Activity.appOpenAdUnitId.equals("null")) {
                    Splash_Activity.appOpenAdUnitId = "";
                }

            } catch (JSONException e) {
                Splash_Activity.configFailed = true;
                e.printStackTrace();
                Intent myIntent = new Intent(activity, MultiStart_Activity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(myIntent);
                activity.finish();
                return;
            }

            // No Facebook id: a Google id leads to a direct Google interstitial load with the
            // fallback flag off; with neither id, the alt dialog is shown and navigateNext runs.
            if (Splash_Activity.fbInterstitialId.equals(null) || Splash_Activity.fbInterstitialId.equals("") || Splash_Activity.fbInterstitialId.equals("null")) {
                if (!Splash_Activity.admobInterstitialId.equals(null) && !Splash_Activity.admobInterstitialId.equals("") && !Splash_Activity.admobInterstitialId.equals("null")) {
                    Splash_Activity.admobFallbackEnabled = false;
                    activity.loadAdmobInterstitial();
                    return;
                } else {
                    AdManager.showAltDialog(activity);
                    activity.navigateNext();
                    return;
                }

            } else if (!Splash_Activity.admobInterstitialId.equals(null) && !Splash_Activity.admobInterstitialId.equals("") && !Splash_Activity.admobInterstitialId.equals("null")) {
                Splash_Activity.admobFallbackEnabled = true;
            } else {
                Splash_Activity.admobFallbackEnabled = false;
            }
            activity.loadFbInterstitial();
        }
    }
}
