/*
 * Main tabbed screen of the app. On creation it updates the launch statistics kept by the shared
 * AppRater instance and may show a rate prompt. It then keeps the screen awake and wires four tab
 * bars and a live TV button. Each tab recolours the icons and labels, shows its own indicator
 * view, and swaps a new fragment into main_container through showFragment. The back key shows
 * either a rating-feedback dialog or an exit confirmation, depending on a flag in the "liveline"
 * preferences. The tab handlers read the view fields, so those fields must be looked up before any
 * tab can be tapped.
 */
package com.pribevex.cricketliveline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.RateDialogOptions;
import base.BaseActivity;
import app.rate.AppRater;
import app.rate.RateCancelListener;
import app.rate.RateNoListener;
import app.rate.RateOkListener;
import app.rate.RatePreferences;
import app.ui.DismissAndFinishListener;
import app.ui.DismissOnClickListener;
import app.ui.DialogDismissListener;
import app.ui.FeedbackClickListener;
import app.ui.ImageTintUtils;
import app.ui.RatingEmojiListener;
import app.ui.RatingState;

import com.pribevex.cricketliveline.Activity.Splash_Activity;

import app.fragments.MatchResultFragment;
import app.fragments.SettingsFragment;
import app.fragments.UpcomingMatchFragment;
import app.fragments.MultiMatchFragment;

import java.util.Date;

/**
 * Hosts one fragment at a time in main_container, and tracks the tab widgets as public fields so
 * the anonymous click listeners can reach them.
 */
public class MultiStart_Activity extends BaseActivity {
    /**
     * Indicator views under each tab; every tab handler makes its own one VISIBLE and the others
     * INVISIBLE, and rateView is set INVISIBLE by all four handlers.
     */
    public View matchesView;
    public View resultView;
    public View upcomingView;
    public View rateView;
    public View settingView;

    /**
     * Tab icons, tinted text_color when selected and gray_tab otherwise.
     */
    public ImageView upcomingIcon;
    public ImageView matchIcon;
    public ImageView resultIcon;
    public ImageView settingIcon;

    /**
     * Tab labels, coloured the same way as their icons.
     */
    public TextView matchText;
    public TextView upcomingText;
    public TextView resultText;
    public TextView settingText;
    /**
     * Holds the last fragment passed to showFragment; each tab tap creates a new instance, so no
     * tab keeps its previous fragment object.
     */
    public Fragment currentFragment;

    @Override
    public final void onBackPressed() {
        // Reads the flag from private preferences (mode 0). It defaults to false, so until that
        // key is stored as true, pressing back opens the rating dialog instead of the exit prompt.
        if (!getSharedPreferences("liveline", 0).getBoolean("shared_pradefs_rate_us", false)) {
            // The dialog and the starting rating of 3 go into static RatingState fields, where the
            // listeners created below can reach them without holding a reference to this
            // activity's locals.
            RatingState.rating = 3;
            RatingState.progressDialog = new Dialog(this);
            // The transparent window background lets the rateme_dialog layout draw its own shape
            // instead of the default dialog frame.
            RatingState.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RatingState.progressDialog.setContentView(R.layout.rateme_dialog);
            // Cancelable, so the back key or a tap outside closes this dialog without any listener
            // running.
            RatingState.progressDialog.setCancelable(true);
            EditText editText = RatingState.progressDialog.findViewById(R.id.ratingEt);
            ImageView imageView = RatingState.progressDialog.findViewById(R.id.emoji);
            ((RatingBar)RatingState.progressDialog.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingEmojiListener(imageView, editText));
            RatingState.progressDialog.findViewById(R.id.rateCancel).setOnClickListener(new DialogDismissListener());
            // Submit hands this activity and the feedback text field to FeedbackClickListener;
            // this branch never finishes the activity itself.
            RatingState.progressDialog.findViewById(R.id.rateSubmit).setOnClickListener(new FeedbackClickListener(this, editText));
            RatingState.progressDialog.show();
        } else {
            // Exit confirmation built from the dialog_basic layout with the traparentdialog style.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.traparentdialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_basic, null);
            builder.a.i = view;
            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
            // Set after show() so the dialog cannot be dismissed by the back key or an outside
            // tap; the user has to press cancel or exit.
            dialog.setCancelable(false);
            // Cancel only dismisses the dialog and leaves this screen open.
            dialog.findViewById(R.id.cancel).setOnClickListener(new DismissOnClickListener(dialog));
            // Exit hands both this activity and the dialog to DismissAndFinishListener.
            dialog.findViewById(R.id.exit).setOnClickListener(new DismissAndFinishListener(this, dialog));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crick_act_main_ly);

        // Set up the shared rate-dialog helper and its conditions
        if (AppRater.instance == null) {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops a second thread that waited on the lock from creating another
            // AppRater.
            synchronized (AppRater.class) {
                if (AppRater.instance == null) {
                    AppRater.instance = new AppRater(this);
                }
            }
        }
        AppRater rateManager = AppRater.instance;
        // These thresholds are reassigned on every onCreate, so any values set elsewhere are
        // overwritten here before the check below reads them.
        rateManager.installDays = 0;
        rateManager.launchTimes = 1;
        rateManager.remindInterval = 1;
        
        // If this is the first launch, update the install date
        if (rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = RatePreferences.getEditor(rateManager.context);
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        
        // Update the number of launch times
        Context rateContext = rateManager.context;
        // Read, increment and write back the launch count; for example, a stored 4 becomes 5, and
        // on a first run the default 0 becomes 1.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
        launchTimes++;
        SharedPreferences.Editor editor = RatePreferences.getEditor(rateContext);
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // Check if we should show the rate dialog
        rateManager = AppRater.instance;
        // Prompt only if all four hold: the agree flag (default true) is still set, the launch
        // count is at least launchTimes (1, so the first launch already passes), and
        // AppRater.isOverDate accepts both the install date against installDays and the stored
        // remind timestamp against remindInterval.
        if (rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getInt("android_rate_launch_times", 0) >= rateManager.launchTimes
                && AppRater.isOverDate(rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L), rateManager.installDays)
                && AppRater.isOverDate(rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_remind_interval", 0L), rateManager.remindInterval)) {
            AppRater rater = AppRater.instance;
            // Skips the dialog when the activity is already finishing, since showing it on a
            // closing window would fail.
            if (!isFinishing()) {
                RateDialogOptions options = rater.dialogOptions;
                int sdk = Build.VERSION.SDK_INT;
                // API 21 and 22 get a dedicated dialog style
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        (sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1) ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancelable, so the prompt only closes through one of its three buttons, each
                // of which is given this activity.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateOkListener(options, this));
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateCancelListener(this));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateNoListener(this));
                builder.create().show();
            }
        }
        
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // These lookups must run after setContentView, because findViewById searches the layout
        // set there.
        matchesView = findViewById(R.id.matches_view);
        resultView = findViewById(R.id.result_view);
        upcomingView = findViewById(R.id.upcoming_view);
        rateView = findViewById(R.id.rate_view);
        settingView = findViewById(R.id.setting_view);

        matchIcon = findViewById(R.id.i_match);
        upcomingIcon = findViewById(R.id.i_upcoming);
        resultIcon = findViewById(R.id.i_result);
        settingIcon = findViewById(R.id.i_setting);

        matchText = findViewById(R.id.t_match);
        upcomingText = findViewById(R.id.t_upcoming);
        resultText = findViewById(R.id.t_result);
        settingText = findViewById(R.id.t_setting);

        // Initial look: the matches tab is highlighted and the other three are gray, matching the
        // MultiMatchFragment that is shown at the end of onCreate.
        ImageTintUtils.setTintFromResource(this, R.color.text_color, matchIcon);
        matchText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_color)));

        ImageTintUtils.setTintFromResource(this,R.color.gray_tab,upcomingIcon);
        upcomingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_tab)));

        ImageTintUtils.setTintFromResource(this,R.color.gray_tab,resultIcon);
        resultText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_tab)));

        ImageTintUtils.setTintFromResource(this,R.color.gray_tab,settingIcon);
        settingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_tab)));


        // Matches tab: highlight its icon and label, gray the other three, show a new
        // MultiMatchFragment, and reveal only matchesView.
        findViewById(R.id.ll_matches).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.text_color, matchIcon);
                matchText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.text_color)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, upcomingIcon);
                upcomingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, resultIcon);
                resultText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, settingIcon);
                settingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));


                currentFragment = new MultiMatchFragment();
                showFragment(currentFragment,null);
                matchesView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                rateView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.INVISIBLE);
            }
        });

        // Upcoming tab: the same steps as the matches tab, but it highlights the upcoming widgets
        // and shows UpcomingMatchFragment.
        findViewById(R.id.ll_upcoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, matchIcon);
                matchText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.text_color, upcomingIcon);
                upcomingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.text_color)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, resultIcon);
                resultText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, settingIcon);
                settingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));


                currentFragment = new UpcomingMatchFragment();
                showFragment(currentFragment,null);
                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.VISIBLE);
                rateView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.INVISIBLE);
            }
        });

        // Results tab: highlights the result widgets and shows MatchResultFragment.
        findViewById(R.id.ll_results).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, matchIcon);
                matchText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, upcomingIcon);
                upcomingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.text_color, resultIcon);
                resultText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.text_color)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, settingIcon);
                settingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));


                currentFragment = new MatchResultFragment();
                showFragment(currentFragment,null);
                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.VISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                rateView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.INVISIBLE);
            }
        });

        // Settings tab: highlights the setting widgets and shows SettingsFragment.
        findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, matchIcon);
                matchText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, upcomingIcon);
                upcomingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.gray_tab, resultIcon);
                resultText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.gray_tab)));

                ImageTintUtils.setTintFromResource(MultiStart_Activity.this, R.color.text_color, settingIcon);
                settingText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MultiStart_Activity.this, R.color.text_color)));

                currentFragment = new SettingsFragment();
                showFragment(currentFragment,null);

                matchesView.setVisibility(View.INVISIBLE);
                resultView.setVisibility(View.INVISIBLE);
                upcomingView.setVisibility(View.INVISIBLE);
                rateView.setVisibility(View.INVISIBLE);
                settingView.setVisibility(View.VISIBLE);
            }
        });

        // The URL is read from the static Splash_Activity.liveTvUrl when the button is tapped, so
        // the value at that moment is used rather than the value at creation.
        findViewById(R.id.livetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = Splash_Activity.liveTvUrl;
                // Open the URL in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                // A new intent has no extras yet, so this branch always runs. Putting the session
                // key, even with a null binder, marks the intent as a custom tab request under the
                // custom tabs protocol.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // setPackage makes the intent resolve only to that package; if it is not
                // installed, no other browser receives the intent and startActivity throws
                // ActivityNotFoundException.
                intent.setPackage("com.android.chrome");
                // CLEAR_TOP, so if the target activity is already in the task, the activities
                // above it are cleared instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse(url));
                ContextCompat.startActivity(MultiStart_Activity.this, intent, null);
            }
        });

        // Runs on every onCreate, including recreation after a configuration change, so the
        // matches tab replaces whatever fragment the container held.
        currentFragment = new MultiMatchFragment();
        showFragment(currentFragment,null);
    }

    /**
     * Returns false and changes nothing for a null fragment. Otherwise it replaces the contents of
     * main_container and returns true once the transaction is committed; the identifier argument
     * has no effect on the transaction.
     */
    public final boolean showFragment(Fragment fragment, String identifier) {
        if (fragment == null) {
            return false;
        }
        // The fragment is always placed without a tag
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // replace removes every fragment currently in main_container before adding the new one, so
        // only one tab's fragment is present at a time.
        transaction.replace(R.id.main_container, fragment, null);
        // commit() only schedules the transaction, so the new fragment is not attached yet when
        // this method returns. Calling it after the activity state has been saved throws
        // IllegalStateException.
        transaction.commit();
        return true;
    }
}
