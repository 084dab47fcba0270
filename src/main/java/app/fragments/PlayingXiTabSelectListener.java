/*
 * Turns the playing-XI pager to the page given by tab.d when a tab is selected; its other two
 * callbacks, a and b, do nothing.
 */
package app.fragments;

import com.google.android.material.tabs.TabLayout;

public final class PlayingXiTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final TabbedPlayingXiFragment fragment;

    public PlayingXiTabSelectListener(TabbedPlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pager.setCurrentItem(tab.d);
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
