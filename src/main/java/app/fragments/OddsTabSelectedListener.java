package app.fragments;

import com.google.android.material.tabs.TabLayout;

/**
 * MatchOddsFragment sets this listener on tabLayout; only c moves viewPager, while a and b do
 * nothing.
 */
public final class OddsTabSelectedListener implements TabLayout.d_2 {
    public final MatchOddsFragment owner;
    public OddsTabSelectedListener(MatchOddsFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void c(TabLayout.g_2 tab) {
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
