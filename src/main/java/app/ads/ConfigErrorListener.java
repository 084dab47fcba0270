/*
 * Handles a failed config request: it sets Splash_Activity.configFailed, then opens
 * MultiStart_Activity without a transition and finishes the splash, so pressing back does not
 * return to it.
 */
package app.ads;

import android.content.Intent;

import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.MultiStart_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConfigErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;

    public ConfigErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Splash_Activity.configFailed = true;
        Intent myIntent = new Intent(activity, MultiStart_Activity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(myIntent);
        activity.finish();
    }
}
