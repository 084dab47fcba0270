package app.ui;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.x;

import java.util.List;

public final class FragmentTabsAdapter extends f0_2 {
    public List<androidx.fragment.app.m_2> fragments;

    @Override
    public final int c() {
        return fragments.size();
    }

    @Override
    public final androidx.fragment.app.m_2 k(int position) {
        return this.fragments.get(position);
    }

    public FragmentTabsAdapter(x manager, List list) {
        super(manager);
        // The list is kept by reference, so edits to it change which fragment each tab returns.
        this.fragments = list;
    }
}
