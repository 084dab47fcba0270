package app.fragments;

import android.content.Intent;

import app.ads.AdManager;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Start_Activity;
import app.ui.RecyclerTouchListener;

import java.util.Objects;
import java.util.Random;

public final class MatchOpenListener implements RecyclerTouchListener.OnItemClickListener {
    public final MatchResultFragment fragment;

    public MatchOpenListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens Start_Activity with fixed extras. backPressChance must be positive, since nextInt
     * throws for 0 or less. With 3, randomSlot is 1, 2 or 3, so roughly one tap in three shows the
     * ad dialog. With 1, the previous randomSlot is kept.
     */
    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(fragment.k(), Start_Activity.class);
        // The selected match has to exist; the extras themselves are fixed values
        Objects.requireNonNull(fragment.results.get(position));
        intent.putExtra("MatchId", "null");
        intent.putExtra("MatchType", "Result");
        Objects.requireNonNull(fragment.results.get(position));
        // Stores a null String extra under "MatchT".
        intent.putExtra("MatchT", (String) null);
        Objects.requireNonNull(fragment.results.get(position));
        intent.putExtra("Match", "null");
        if (Splash_Activity.backPressChance != 1) {
            fragment.randomSlot = new Random().nextInt(Splash_Activity.backPressChance) + 1;
        }
        if (fragment.randomSlot == 1) {
            AdManager.showAltDialog(fragment.k());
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
