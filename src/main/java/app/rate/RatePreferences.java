/*
 * Opens an editor on the android_rate_pref_file preferences in mode 0, which is private; callers
 * must apply the edits.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;

public final class RatePreferences {
    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).edit();
    }
}
