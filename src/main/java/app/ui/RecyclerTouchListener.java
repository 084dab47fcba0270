/*
 * Turns taps and long presses on RecyclerView rows into OnItemClickListener calls. Each
 * intercepted event is fed through a GestureDetector driven by GestureListener, and both share the
 * same item listener.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick();
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // A single tap over a row makes the detector return true here, so the event is claimed and
        // the row listener fires. Other events pass through unclaimed.
        if (childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        RecyclerView.ViewHolder holder = RecyclerView.M(childView);
        // A null holder lookup is reported as position -1.
        this.listener.onItemClick(holder != null ? holder.h() : -1);
        return true;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent() {
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureListener(recyclerView, onItemClickListener));
    }
}
