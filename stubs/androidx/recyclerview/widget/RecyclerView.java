// Stand-in for AndroidX RecyclerView: creates and binds one row per adapter item and lays the rows out in a line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
    /** Item touch listener: onInterceptTouchEvent intercepts, onTouchEvent gets the rest of an intercepted gesture. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);

        /**
         * The library's version takes the disallow flag, and its onTouchEvent also takes the
         * RecyclerView; both are dropped here.
         */
        void onRequestDisallowInterceptTouchEvent();

        void onTouchEvent(MotionEvent event);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                // Rebinds every row at once; the library only marks the items changed and rebinds
                // them on its next layout pass.
                view.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * The adapter position of the row, or -1 once it is no longer shown: getAbsoluteAdapterPosition or, before
         * RecyclerView 1.2, getAdapterPosition; which one the app was built against is not known, so it keeps its generated name.
         */
        public final int h() {
            return position;
        }
    }

    /** Layout params of a row: margins, and the holder the row belongs to. */
    static class Row extends MarginLayoutParams {
        ViewHolder holder;

        Row(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        Row(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private Adapter adapter;
    private LinearLayoutManager layout;
    private List<ViewHolder> rows = new ArrayList<>();
    private final List<m_2> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener touching;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;
    private int contentLength;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        bindRows();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        // No check that the manager is free; the library throws IllegalArgumentException when it
        // is already attached to another RecyclerView.
        this.layout = layout;
        bindRows();
    }

    /** Item animations only follow fine-grained change notices, which this app never sends. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    /** Only an optimisation hint: rows are measured anyway. */
    public void setHasFixedSize(boolean fixed) {
    }

    public void addItemDecoration(m_2 decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The row at these view coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        // Scroll offsets are added because here the view itself scrolls and rows keep their
        // positions; in the library the rows move and no offset is added.
        float cx = x + getScrollX(), cy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View row = getChildAt(i);
            if (cx >= row.getLeft() && cx <= row.getRight() && cy >= row.getTop() && cy <= row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    /**
     * The holder of a row view, or null for another view: the library's package-private static getChildViewHolderInt
     * (the public getChildViewHolder is an instance method), so it keeps its generated name.
     */
    public static ViewHolder M(View row) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        return params instanceof Row ? ((Row) params).holder : null;
    }

    /** Creates (or reuses, when the view type at that position is unchanged) and binds a row per item. */
    private void bindRows() {
        List<ViewHolder> old = rows;
        rows = new ArrayList<>();
        removeAllViews();
        for (ViewHolder holder : old) {
            holder.position = -1;
        }
        // Every item gets a view, whether or not it fits on screen; the library lays out and binds
        // only the items in view.
        int count = adapter != null && layout != null ? adapter.getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            // An old holder is reused only at the same index with the same type; the library takes
            // holders from a pool by view type.
            ViewHolder holder = i < old.size() && old.get(i).viewType == type
                    ? old.get(i) : adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
            ((Row) holder.itemView.getLayoutParams()).holder = holder;
            rows.add(holder);
        }
    }

    private boolean vertical() {
        return layout == null || layout.vertical;
    }

    /** Space left after each row for the dividers (vertical lists only). */
    private int gap() {
        int gap = 0;
        for (m_2 decoration : decorations) {
            gap += decoration.size();
        }
        return vertical() ? gap : 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0, across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            Row lp = (Row) row.getLayoutParams();
            if (vertical()) {
                measureChildWithMargins(row, widthSpec, 0, unspecified, 0);
                along += row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + gap();
                across = Math.max(across, row.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            } else {
                measureChildWithMargins(row, unspecified, 0, heightSpec, 0);
                along += row.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                across = Math.max(across, row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        contentLength = along;
        int padX = getPaddingLeft() + getPaddingRight(), padY = getPaddingTop() + getPaddingBottom();
        if (vertical()) {
            setMeasuredDimension(resolveSize(across + padX, widthSpec), resolveSize(along + padY, heightSpec));
        } else {
            setMeasuredDimension(resolveSize(along + padX, widthSpec), resolveSize(across + padY, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) {
            return;
        }
        boolean vertical = vertical();
        int space = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int pos = (layout.reverse != layout.fromEnd ? Math.max(0, space - contentLength) : 0)
                + (vertical ? getPaddingTop() : getPaddingLeft());
        int n = getChildCount();
        for (int k = 0; k < n; k++) {
            View row = getChildAt(layout.reverse ? n - 1 - k : k);
            Row lp = (Row) row.getLayoutParams();
            int w = row.getMeasuredWidth(), h = row.getMeasuredHeight();
            if (vertical) {
                int top = pos + lp.topMargin, left = getPaddingLeft() + lp.leftMargin;
                row.layout(left, top, left + w, top + h);
                pos = top + h + lp.bottomMargin + gap();
            } else {
                int left = pos + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
                row.layout(left, top, left + w, top + h);
                pos = left + w + lp.rightMargin;
            }
        }
        scrollAlong(0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (vertical()) {
            for (m_2 decoration : decorations) {
                decoration.draw(canvas, this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = null;
            dragging = false;
            lastX = event.getX();
            lastY = event.getY();
        }
        if (offerToListeners(event)) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && Math.abs(distance(event)) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (touching != null) {
            touching.onTouchEvent(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touching = null;
            }
            return true;
        }
        // A down was already offered to the listeners in onInterceptTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && offerToListeners(event)) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float d = distance(event);
            if (!dragging && Math.abs(d) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                scrollAlong((int) d);
                lastX = event.getX();
                lastY = event.getY();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // No fling follows the release; the library goes on scrolling at the finger's speed
            // when that is fast enough.
            dragging = false;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent();
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentLength + getPaddingTop() + getPaddingBottom() : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentLength + getPaddingLeft() + getPaddingRight();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new Row(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams source) {
        return new Row(source);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new Row(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof Row;
    }

    private boolean offerToListeners(MotionEvent event) {
        int action = event.getActionMasked();
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                touching = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : listener;
                return true;
            }
        }
        return false;
    }

    /** How far the finger moved along the list since the last scroll step (positive = towards the end). */
    private float distance(MotionEvent event) {
        return vertical() ? lastY - event.getY() : lastX - event.getX();
    }

    // Scrolls with View.scrollTo; the library's RecyclerView moves its rows instead and ignores
    // scrollTo.
    private void scrollAlong(int delta) {
        if (vertical()) {
            int max = Math.max(0, computeVerticalScrollRange() - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + delta)));
        } else {
            int max = Math.max(0, computeHorizontalScrollRange() - getWidth());
            scrollTo(Math.max(0, Math.min(max, getScrollX() + delta)), 0);
        }
    }
}
