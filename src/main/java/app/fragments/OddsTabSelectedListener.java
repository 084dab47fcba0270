package app.fragments;

import com.google.android.material.tabs.TabLayout;

/**
 * MatchOddsFragment sets this listener on tabLayout; only onTabSelected moves viewPager, while a and b do
 * nothing.
 */
public final class OddsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MatchOddsFragment owner;
    public OddsTabSelectedListener(MatchOddsFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.d);
    }
    @Override
    public final void a() {
        // No-op
    }
    @Override
    public final void b() {
        // No-op
    }
}
