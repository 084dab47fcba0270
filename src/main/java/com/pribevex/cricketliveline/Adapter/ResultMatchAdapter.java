/*
 * RecyclerView adapter for finished matches. onCreateViewHolder inflates crick_result_match_item,
 * and each holder looks up its four TextViews once. On bind, the title and result are copied
 * unchanged, while each team line joins a name and a score. The adapter handles no clicks itself.
 */
package com.pribevex.cricketliveline.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.ResultMatch_Model;
import com.pribevex.cricketliveline.R;

import java.util.List;

/**
 * Binds the finished matches of MatchResultFragment: title, each team with its score, and the
 * result. Taps are handled by the fragment's RecyclerTouchListener.
 */
public final class ResultMatchAdapter extends RecyclerView.Adapter<ResultMatchAdapter.ResultViewHolder> {
    /**
     * The caller's list is kept, not copied, so changes need a notify call on the adapter.
     */
    public final List<ResultMatch_Model.AllMatch> matches;

    public ResultMatchAdapter(List<ResultMatch_Model.AllMatch> matches) {
        this.matches = matches;
    }

    @Override
    public final ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_result_match_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ResultViewHolder holder, int position) {
        ResultMatch_Model.AllMatch match = matches.get(position);
        holder.title.setText(match.Title);
        // The name and score are joined with two spaces: TeamA "IND" and ScoreA "250/6" show "IND
        // 250/6". String concatenation turns a null part into the text null.
        holder.teamA.setText(match.TeamA + "  " + match.ScoreA);
        holder.teamB.setText(match.TeamB + "  " + match.ScoreB);
        holder.result.setText(match.Result);
    }

    @Override
    public final int getItemCount() {
        return matches.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title, teamA, teamB, result;

        public ResultViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in crick_result_match_item, or the field stays null and binding
            // throws.
            title = itemView.findViewById(R.id.resultTitle);
            teamA = itemView.findViewById(R.id.resultTeamA);
            teamB = itemView.findViewById(R.id.resultTeamB);
            result = itemView.findViewById(R.id.resultText);
        }
    }
}
