// Stand-in for AndroidX FragmentStatePagerAdapter: here it keeps every page as the FragmentPagerAdapter stand-in does
// (the real one extends PagerAdapter directly and may drop pages out of view, keeping their state).
package androidx.fragment.app;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
