package app.ads;

import com.pribevex.cricketliveline.Activity.Splash_Activity;

import java.util.HashMap;
import java.util.Map;

import r2.q;

import s2.l_2;

/**
 * Config request whose single parameter, package_name, carries this app's package name. Results go
 * to the listeners passed in.
 */
public final class ConfigRequest extends l_2 {
    public final Splash_Activity activity;

    public ConfigRequest(Splash_Activity activity, q.b_2 listener, q.a_2 errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getApplicationContext().getPackageName());
        return params;
    }
}
