// Stand-in for AndroidX FragmentPagerAdapter: one fragment per page, added to the pager through a FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this is no PagerAdapter and makes every page at once, not only those
 * near the current one.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;
    private final List<Fragment> pages = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds every page's fragment to the pager; returns their views in page order (null for a page without one). */
    public List<View> addPages(ViewGroup pager) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            Fragment page = getItem(i);
            manager.add(pager, page);
            pages.add(page);
            views.add(page.root);
        }
        return views;
    }

    /** Removes the pages addPages added. */
    public void removePages() {
        for (Fragment page : pages) {
            manager.remove(page);
        }
        pages.clear();
    }
}
