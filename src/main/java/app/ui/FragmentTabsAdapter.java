/*
 * Pager adapter serving fragments from a supplied list in order. It keeps the list itself, so
 * getCount reads its current size.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class FragmentTabsAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The position must lie within the list, or get throws.
        return this.fragments.get(position);
    }

    public FragmentTabsAdapter(FragmentManager manager, List list) {
        super(manager);
        this.fragments = list;
    }
}
