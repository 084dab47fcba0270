/*
 * Gesture callbacks for a RecyclerView. A long press over a child notifies the item listener, and
 * single taps are reported as handled so that RecyclerTouchListener can turn them into item
 * clicks.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.OnItemClickListener listener;
    public final RecyclerView recyclerView;

    public final void onLongPress(MotionEvent motionEvent) {
        // Presses over empty space are ignored. onItemLongClick receives no position, and the
        // holder lookup result is not passed on.
        View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null) {
            RecyclerTouchListener.OnItemClickListener onItemClickListener = this.listener;
            RecyclerView.ViewHolder holder = RecyclerView.M(childView);
            if (holder != null) {
                holder.h();
            }
            onItemClickListener.onItemLongClick();
        }
    }

    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent report the tap, which is what triggers
        // onItemClick in RecyclerTouchListener.
        return true;
    }

    public GestureListener(RecyclerView recyclerView, RecyclerTouchListener.OnItemClickListener onItemClickListener) {
        this.recyclerView = recyclerView;
        this.listener = onItemClickListener;
    }
}
