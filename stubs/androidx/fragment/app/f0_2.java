// Stand-in for AndroidX FragmentStatePagerAdapter: the page count and pages under the names this app overrides.
package androidx.fragment.app;

public abstract class f0_2 extends c0_2 {
    public f0_2(FragmentManager manager) {
        super(manager);
    }

    /** The page count. */
    public abstract int c();

    /** The fragment of a page. */
    public abstract Fragment k(int position);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final Fragment getItem(int position) {
        return k(position);
    }
}
