/*
 * Set on the outer scroll view. Any touch there lets comTxt's ancestors intercept again, which
 * undoes LockTouchListener, and returning false leaves the event for normal handling.
 */
package app.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class ReleaseTouchListener implements View.OnTouchListener {

    public final LiveLineFragment owner;

    public ReleaseTouchListener(LiveLineFragment owner) {
        this.owner = owner;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        owner.comTxt.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
