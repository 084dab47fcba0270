/*
 * Checks the connection once, when the screen is created, and builds one of two screens. Online,
 * it puts the two-page LiveScorePagerAdapter into the view pager and ties the tab layout to it, so
 * each page gets a tab. Offline, the pager stays empty and a non-cancelable alert appears instead.
 * A connection gained later does not rebuild the pager.
 */
package com.pribevex.cricketliveline;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.FinishOnClickListener;

import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import ui.livescore.LiveScorePagerAdapter;

import utils.NetworkUtils;

/**
 * Shows the scorecard of the match in AppState.value, in LiveScorePagerAdapter's two pages. Offline,
 * only a dialog shows, whose OK finishes the screen.
 */
public class DetailsScoreAct extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_score);
        if (NetworkUtils.isNetworkAvailable(this)) {
            ViewPager pager = findViewById(R.id.viewPager);
            // The support fragment manager is needed because the pager holds androidx fragments.
            pager.setAdapter(new LiveScorePagerAdapter(getSupportFragmentManager()));
            ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection!");
            builder.setMessage("You need to have Mobile Data or wifi to use this application!");
            // With cancel disabled, neither back nor a tap outside can dismiss the alert, so OK is
            // the only way out.
            builder.setCancelable(false);
            builder.setNegativeButton("OK", new FinishOnClickListener(this));
            builder.show();
        }
    }
}
