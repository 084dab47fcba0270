/*
 * POST request to the URL in the config_url string resource, sending the app's package name as the
 * only form field, "package_name". Its response and errors go to the listeners passed in, such as
 * ConfigSuccessListener and ConfigErrorListener.
 */
package app.ads;

import com.pribevex.cricketliveline.Activity.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pribevex.cricketliveline.R;

public final class ConfigRequest extends StringRequest {
    public final Splash_Activity activity;

    public ConfigRequest(Splash_Activity activity, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, activity.getString(R.string.config_url), listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley form-encodes these parameters into the POST body; the fields come from the stored
     * activity.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getApplicationContext().getPackageName());
        return params;
    }
}
