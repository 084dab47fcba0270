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
    /**
     * Tab selection listener. a and b are the unselected and reselected callbacks under generated names: which is
     * which can't be told from the app, whose two listeners leave both empty.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void a();

        void b();
    }

    /** A tab; d is its position (a private field in the library, read through getPosition()). */
    public static class Tab {
        public int d;
        final TextView view;

        Tab(int position, TextView view) {
            this.d = position;
            this.view = view;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager pager;
    private OnTabSelectedListener listener;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page of the pager's adapter and selects the pager's current page. */
    public void setupWithViewPager(ViewPager pager) {
        // Unlike Material's TabLayout, no page-change listener goes onto the pager, so a swipe to
        // another page leaves the old tab marked selected; here only a tap on a tab moves the
        // selection.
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
            Tab tab = new Tab(i, view);
            view.setOnClickListener(v -> select(tab));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (count > 0) {
            selected = tabs.get(pager.getCurrentItem());
            selected.view.setSelected(true);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    private void select(Tab tab) {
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
            listener.onTabSelected(tab);
        }
    }
}
