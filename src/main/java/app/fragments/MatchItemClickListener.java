package app.fragments;

import android.content.Intent;

import app.ui.RecyclerTouchListener;

import com.pribevex.cricketliveline.Start_Activity;

/** Handles taps on a match row. */
public final class MatchItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final MultiMatchFragment fragment;

    public MatchItemClickListener(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position is recorded before the try, so selectedPosition holds even when the rest ends
     * in the catch, as it does for an out-of-range position.
     */
    @Override public void onItemClick(int position) {
        MultiMatchFragment f = fragment;
        f.selectedPosition = position;
        try {
            Intent intent;
            intent = new Intent(f.getActivity(), Start_Activity.class);
            intent.putExtra("MatchId", f.matches.get(f.selectedPosition).MatchId);
            intent.putExtra("Match", f.matches.get(f.selectedPosition).Title);
            intent.putExtra("MatchType", f.matches.get(f.selectedPosition).MatchType);
            intent.putExtra("MatchT", f.matches.get(f.selectedPosition).Format);
            f.startActivity(intent);
        } catch (Exception ignored) {
            android.util.Log.d("","");
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override public void onItemLongClick() {}
}
