package app.fragments;

import android.content.Intent;

import app.ads.AdManager;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Start_Activity;
import app.ui.RecyclerTouchListener;

import java.util.Random;

public final class MatchOpenListener implements RecyclerTouchListener.OnItemClickListener {
    public final MatchResultFragment fragment;

    public MatchOpenListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens Start_Activity with the tapped match's id, title and format. backPressChance must be
     * positive, since nextInt throws for 0 or less. With 3, randomSlot is 1, 2 or 3, so roughly one
     * tap in three shows the ad dialog. With 1, the previous randomSlot is kept.
     */
    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), Start_Activity.class);
        intent.putExtra("MatchId", fragment.results.get(position).MatchId);
        intent.putExtra("MatchType", "Result");
        intent.putExtra("MatchT", fragment.results.get(position).Format);
        intent.putExtra("Match", fragment.results.get(position).Title);
        if (Splash_Activity.backPressChance != 1) {
            fragment.randomSlot = new Random().nextInt(Splash_Activity.backPressChance) + 1;
        }
        if (fragment.randomSlot == 1) {
            AdManager.showAltDialog(fragment.getActivity());
            fragment.openWithAd(intent);
        } else {
            fragment.startActivity(intent);
        }
    }

    @Override
    public final void onItemLongClick() {
        // Not implemented
    }
}
