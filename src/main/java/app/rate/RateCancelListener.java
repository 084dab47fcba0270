/*
 * Handles a dialog button by storing the current time, in epoch milliseconds, under
 * android_rate_remind_interval in the rate preferences file.
 */
package app.rate;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Date;

/**
 * "Later" starts the remind interval again from now.
 */
public final class RateCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // apply writes the value in the background, so the click returns without waiting for the
        // disk.
        RatePreferences.getEditor(activity).putLong("android_rate_remind_interval", new Date().getTime()).apply();
    }
}
