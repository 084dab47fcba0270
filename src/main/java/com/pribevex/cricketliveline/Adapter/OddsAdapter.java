/*
 * RecyclerView adapter for odds rows. onCreateViewHolder inflates crick_odds_item, and the holder
 * looks up its four TextViews once per view. onBindViewHolder then copies a row's Over, Score,
 * RateA and RateB strings into those views. The row count always matches the list's current size.
 */
package com.pribevex.cricketliveline.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.Odds_Match_Model;
import com.pribevex.cricketliveline.R;

import java.util.List;

/**
 * Binds one odds page's rows, an over each, for TeamFragment and TeamStackFragment.
 */
public final class OddsAdapter extends RecyclerView.Adapter<OddsAdapter.OddsViewHolder> {
    /**
     * The caller's list is kept as is, not copied, so whoever changes it must notify the adapter
     * before the next layout.
     */
    public final List<Odds_Match_Model.Odds> odds;

    public OddsAdapter(List<Odds_Match_Model.Odds> odds) {
        this.odds = odds;
    }

    @Override
    public final int getItemCount() {
        return odds.size();
    }

    @Override
    public final OddsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OddsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crick_odds_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(OddsViewHolder vh, int i) {
        // A recycled holder gets all four texts again, so no value from the previous row stays on
        // screen.
        Odds_Match_Model.Odds row = odds.get(i);
        vh.over.setText(row.Over);
        vh.score.setText(row.Score);
        vh.rateA.setText(row.RateA);
        vh.rateB.setText(row.RateB);
    }

    /**
     * Caching the four views in the holder saves a findViewById on every bind.
     */
    public static final class OddsViewHolder extends RecyclerView.ViewHolder {
        public final TextView over, score, rateA, rateB;

        public OddsViewHolder(View view) {
            super(view);
            over = view.findViewById(R.id.overTv);
            score = view.findViewById(R.id.scoreTv);
            rateA = view.findViewById(R.id.rateATv);
            rateB = view.findViewById(R.id.rateBTv);
        }
    }
}
