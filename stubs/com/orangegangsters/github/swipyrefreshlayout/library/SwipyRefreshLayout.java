// Stand-in for SwipyRefreshLayout: only the members this app calls.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// Wraps one child. A pull down at its top or up at its bottom, released past the trigger
// distance, starts a refresh: the spinner shows at that edge and the listener's a() runs.
public class SwipyRefreshLayout extends FrameLayout {
    public interface i_2 {
        void a();
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    private final float triggerDistance;
    private i_2 listener;
    private int[] colors = {};
    private int nextColor;
    private boolean refreshing;
    private boolean dragging;
    private float startY;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * density;
        spinner = new ProgressBar(context);
        spinner.setElevation(6 * density);
        spinner.setVisibility(GONE);
        int size = Math.round(40 * density);
        addView(spinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(i_2 listener) {
        this.listener = listener;
    }

    public void setColorSchemeResources(int... colorRes) {
        colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) colors[i] = getContext().getColor(colorRes[i]);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && colors.length > 0) {
            // Takes one colour per refresh, in turn, and wraps to the first after colors.length
            // refreshes; the library's spinner instead cycles through all the scheme colours while
            // it spins.
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[nextColor++ % colors.length]));
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - startY;
            dragging = Math.abs(dy) > touchSlop && canPull(dy);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                float dy = ev.getY() - startY;
                // Nothing is drawn during the drag, and the spinner appears only on release past
                // triggerDistance; the library's circle follows the finger while it pulls.
                if (Math.abs(dy) > triggerDistance && canPull(dy)) {
                    ((LayoutParams) spinner.getLayoutParams()).gravity =
                            (dy > 0 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
                    spinner.requestLayout();
                    setRefreshing(true);
                    if (listener != null) listener.a();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    // Down pulls need the child at its top, up pulls need it at its bottom.
    private boolean canPull(float dy) {
        View child = target();
        return child == null || !child.canScrollVertically(dy > 0 ? -1 : 1);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) return getChildAt(i);
        }
        return null;
    }
}
