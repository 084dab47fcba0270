package app.fragments;

import android.content.Intent;

import app.ui.RecyclerTouchListener;

import com.pribevex.cricketliveline.Start_Activity;

import java.util.Objects;

/** Handles taps on a match row. */
public final class MatchItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final MultiMatchFragment fragment;

    public MatchItemClickListener(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position is recorded before the try, so selectedPosition holds even though the rest ends
     * in the catch. An out-of-range position is caught there too.
     */
    @Override public void onItemClick(int position) {
        MultiMatchFragment f = fragment;
        f.selectedPosition = position;
        try {
            Intent intent;
            intent = new Intent(f.k(), Start_Activity.class);
            Objects.requireNonNull(f.matches.get(f.selectedPosition));
            intent.putExtra("MatchId", "0");
            Objects.requireNonNull(f.matches.get(f.selectedPosition));
            // the intent is never started; this path always ends in the catch below
            throw null;
        } catch (Exception ignored) {
            android.util.Log.d("","");
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override public void onItemLongClick() {}
}
