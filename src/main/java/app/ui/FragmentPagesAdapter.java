package app.ui;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.x;

import java.util.List;

public final class FragmentPagesAdapter extends f0_2 {
    public List<androidx.fragment.app.m_2> fragments;

    @Override
    public final int c() {
        return fragments.size();
    }

    @Override
    public final androidx.fragment.app.m_2 k(int position) {
        return this.fragments.get(position);
    }

    public FragmentPagesAdapter(x manager, List list) {
        super(manager);
        // The list is stored as given, so later changes to it alter the page count and order.
        this.fragments = list;
    }
}
