/*
 * Polls the fragment: each run clears quietRefresh, refetches only when an error was shown, counts
 * the attempt and posts itself again after 5000 ms.
 */
package app.fragments;

public final class RefreshRunnable implements Runnable {

    public final LiveScoreFragment fragment;

    @Override
    public final void run() {
        fragment.quietRefresh = false;

        if (fragment.errorShown) {
            fragment.fetchScorecard();
        }

        fragment.retryCount++;

        // Because the runnable reposts itself, it keeps running until it is removed from the
        // handler.
        fragment.handler.postDelayed(this, 5000);
    }

    public RefreshRunnable(LiveScoreFragment fragment){
        this.fragment = fragment;
    }
}
