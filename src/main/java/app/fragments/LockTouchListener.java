package app.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class LockTouchListener implements View.OnTouchListener {

    public final LiveLineFragment owner;

    public LockTouchListener(LiveLineFragment owner) {
        this.owner = owner;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Disallow the touch request for parent scroll on touch of child view
        owner.comTxt.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to comTxt, so its ScrollingMovementMethod still scrolls
        // the text.
        return false;
    }

}
