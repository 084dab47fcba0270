package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import java.util.List;

public final class FragmentTabsAdapter extends f0_2 {
    public List<Fragment> fragments;

    @Override
    public final int c() {
        return fragments.size();
    }

    @Override
    public final Fragment k(int position) {
        return this.fragments.get(position);
    }

    public FragmentTabsAdapter(FragmentManager manager, List list) {
        super(manager);
        // The list is kept by reference, so edits to it change which fragment each tab returns.
        this.fragments = list;
    }
}
