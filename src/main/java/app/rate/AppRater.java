/*
 * Holds the rate prompt's three thresholds and a shared static instance. isOverDate compares the
 * time since a stored moment with a day count, using the wall clock.
 */
package app.rate;

import android.content.Context;

import app.dialog.RateDialogOptions;

import java.util.Date;

/**
 * The launch rate prompt's settings. Its state is kept in the android_rate_pref_file preferences.
 */
public class AppRater {
    public static AppRater instance;
    public final Context context;
    public final RateDialogOptions dialogOptions = new RateDialogOptions();
    public int installDays;
    public int launchTimes;
    public int remindInterval;

    public AppRater(Context context) {
        // Only the application context is kept, so a rater never holds an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * True once the given number of days has passed since date (epoch milliseconds).
     */
    public static boolean isOverDate(long date, int days) {
        // The int days is widened by 24L before multiplying: 30 days gives 2,592,000,000 ms, which
        // would overflow int.
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
