/*
 * Handles a dialog button by setting android_rate_is_agree_show_dialog to false in the rate
 * preferences file, written in the background through apply.
 */
package app.rate;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" stops the prompt for good.
 */
public final class RateNoListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateNoListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RatePreferences.getEditor(activity).putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
