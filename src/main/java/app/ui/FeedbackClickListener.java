/*
 * Handles the submit click of the rating dialog. Ratings of four or more open the app's store
 * page, and lower ratings compose a feedback email. It reads the rating that RatingEmojiListener
 * stored in RatingState and dismisses the shared dialog in both paths. Both paths record a rated
 * flag in the "liveline" preferences, but only at different points and under different conditions.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.pribevex.cricketliveline.R;

import strings.StringConcat;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText feedbackText;

    public FeedbackClickListener(Activity activity, EditText editText) {
        this.activity = activity;
        this.feedbackText = editText;
    }

    public final void onClick(View view) {
        String versionName;
        String body;
        if (RatingState.rating >= 4.0f) {
            RatingState.progressDialog.dismiss();
            // The rated flag is committed before the store is opened, so it is set even if no
            // store or browser can open the link.
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("liveline", 0).edit();
            editor.putBoolean("shared_pradefs_rate_us", true);
            editor.commit();
            Activity currentActivity = this.activity;
            // The market: scheme needs a store app. Any failure falls back to the web URL, and a
            // failure there is not caught.
            try {
                currentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + currentActivity.getPackageName())));
            } catch (Exception e) {
                StringBuilder storeUrl = new StringBuilder("http://play.google.com/store/apps/details?id=");
                storeUrl.append(currentActivity.getPackageName());
                currentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl.toString())));
            }
        } else {
            RatingState.progressDialog.dismiss();
            Activity currentActivity = this.activity;
            // The float is truncated, so 3.5 stars is sent as 3.
            int rating = (int) RatingState.rating;
            String feedback = this.feedbackText.getText().toString().trim();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // Prefer a Gmail activity when one is installed.
            ResolveInfo resolveInfo = null;
            // Later matches overwrite earlier ones, so the last Gmail-like activity in the query
            // result wins.
            for (ResolveInfo candidate : currentActivity.getPackageManager().queryIntentActivities(intent, 0)) {
                if (candidate.activityInfo.packageName.endsWith(".gm") || candidate.activityInfo.name.toLowerCase().contains("gmail")) {
                    resolveInfo = candidate;
                }
            }
            try {
                PackageInfo packageInfo = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
                // For version name 1.2 and version code 5 this yields 1.2.5. A failed lookup
                // leaves the version empty.
                versionName = packageInfo.versionName + "." + packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
            // The body holds only the version when the rating is -1. Otherwise it adds the rating
            // and the trimmed feedback text.
            if (rating == 0 && feedback == null) {
                body = StringConcat.build(new StringBuilder(), "Version :- ", versionName);
            } else if (rating != -1) {
                body = "Version :- " + versionName + "\n Rating :- " + rating + "\n\n " + feedback;
            } else {
                body = StringConcat.build(new StringBuilder(), "Version :- ", versionName);
            }
            intent.putExtra("android.intent.extra.TEXT", body);
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + currentActivity.getString(R.string.app_name) + " app");
            // The package is always pinned to Gmail, and when a matching activity was found it is
            // also targeted by class name.
            intent.setPackage("com.google.android.gm");
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                intent.setClassName(activityInfo.packageName, activityInfo.name);
            }
            try {
                // The rated flag is saved only if the email activity starts. If no such activity
                // is found, the exception is ignored and the flag stays unset.
                currentActivity.startActivity(intent);
                SharedPreferences.Editor editor = currentActivity.getSharedPreferences("liveline", 0).edit();
                editor.putBoolean("shared_pradefs_rate_us", true);
                editor.commit();
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
