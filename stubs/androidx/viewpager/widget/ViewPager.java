// Stand-in for AndroidX ViewPager: holds every page of its adapter and shows the current one. It takes the
// FragmentPagerAdapter stand-in (which the FragmentStatePagerAdapter one extends) where the real one takes any PagerAdapter.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private List<View> pages = new ArrayList<>();
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.removePages();
        }
        this.adapter = adapter;
        pages = adapter != null ? adapter.addPages(this) : new ArrayList<>();
        current = 0;
        showCurrent();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, whereas the AndroidX pager clamps it to the first
        // or last page.
        if (item >= 0 && item < pages.size()) {
            current = item;
            showCurrent();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) != null) {
                pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
            }
        }
    }
}
