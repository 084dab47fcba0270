// Stand-in for Material TabLayout: a row of tabs, one per page of a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    /** Tab selection listener: c selected, a unselected, b reselected. */
    public interface d_2 {
        void c(g_2 tab);

        void a();

        void b();
    }

    /** A tab; d is its position. */
    public static class g_2 {
        public int d;
        final TextView view;

        g_2(int position, TextView view) {
            this.d = position;
            this.view = view;
        }
    }

    private final List<g_2> tabs = new ArrayList<>();
    private ViewPager pager;
    private d_2 listener;
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page of the pager's adapter and selects the pager's current page. */
    public void setupWithViewPager(ViewPager pager) {
        this.pager = pager;
        removeAllViews();
        tabs.clear();
        selected = null;
        FragmentPagerAdapter adapter = pager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            if (title != null) {
                view.setText(title);
            }
            view.setGravity(Gravity.CENTER);
            g_2 tab = new g_2(i, view);
            view.setOnClickListener(v -> select(tab));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (count > 0) {
            selected = tabs.get(pager.getCurrentItem());
            selected.view.setSelected(true);
        }
    }

    public void setOnTabSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    private void select(g_2 tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.b();
            }
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            if (listener != null) {
                listener.a();
            }
        }
        selected = tab;
        tab.view.setSelected(true);
        pager.setCurrentItem(tab.d);
        if (listener != null) {
            listener.c(tab);
        }
    }
}
