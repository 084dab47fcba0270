/*
 * Supplies two tabs, titled LIVE and SCORE CARD, each backed by a newly created LiveScoreFragment.
 */
package ui.livescore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.LiveScoreFragment;

public final class LiveScorePagerAdapter extends FragmentPagerAdapter {


    public LiveScorePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public final int getCount() {
        // Must stay in step with the titles returned by getPageTitle.
        return 2;
    }


    @Override
    public final Fragment getItem(int position) {
        // Both pages show the scorecard of the match in AppState.value.
        return new LiveScoreFragment();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 return null; getCount keeps the pager from asking for them.
        if (position == 0) return "LIVE";
        if (position == 1) return "SCORE CARD";
        return null;
    }
}
