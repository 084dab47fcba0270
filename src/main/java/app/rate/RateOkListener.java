package app.rate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dialog.RateDialogOptions;

/**
 * "Rate" opens this app's store page and stops the prompt for good.
 */
public final class RateOkListener implements DialogInterface.OnClickListener {
    public final RateDialogOptions options;
    public final Activity activity;

    public RateOkListener(RateDialogOptions options, Activity activity) {
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The package name comes from the activity at click time. If no app takes the intent,
        // startActivity throws ActivityNotFoundException and the flag below is not written.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        RatePreferences.getEditor(activity).putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
