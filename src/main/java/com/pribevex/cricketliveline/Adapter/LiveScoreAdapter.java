/*
 * Binds each HomeLiveScore_Model in the given list into an item view: series, team names, date,
 * flags loaded by Glide, scores and overs, and a status/note pair chosen by the match status. A
 * tap on a row goes through the ScoreClickListener's response handler to the activity. It reads
 * the match at that position from the activity's matches list, rewrites its id and stores it in
 * AppState before opening DetailsScoreAct. Positions line up because the activity passes that same
 * list in as items.
 */
package com.pribevex.cricketliveline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppState;

import com.bumptech.glide.Glide;
import com.pribevex.cricketliveline.DetailsScoreAct;
import com.pribevex.cricketliveline.Model.HomeLiveScore_Model;
import com.pribevex.cricketliveline.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class LiveScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final List<Object> items;
    public Context context;
    public final ItemClickListener clickListener;

    /**
     * Declares no methods. The click code casts it to ScoreClickListener to reach the response
     * handler.
     */
    public interface ItemClickListener {
    }

    public LiveScoreAdapter(List<Object> items,Context context,ItemClickListener clickListener){
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they are not stable if the list changes.
        return (long) i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the parent view's context, which the Glide calls
        // in onBindViewHolder use.
        context = viewGroup.getContext();
        return new ScoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crick_main_live_scoreitemview, viewGroup, false), clickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        if (vh instanceof ScoreViewHolder) {

            HomeLiveScore_Model score = (HomeLiveScore_Model) this.items.get(i);
            ((ScoreViewHolder) vh).seriesName.setText(score.seriesName);
            ((ScoreViewHolder) vh).team1Name.setText(score.team1Name);
            ((ScoreViewHolder) vh).team2Name.setText(score.team2Name);
            ((ScoreViewHolder) vh).playDate.setText(score.matchDate);

            Glide.with(context).load(score.team1Img).placeholder(R.drawable.flag12).into(((ScoreViewHolder) vh).team1Flag);
            Glide.with(context).load(score.team2Img).placeholder(R.drawable.flag12).into(((ScoreViewHolder) vh).team2Flag);

            String str = score.team1Score;
            // Holders are recycled, so each empty field is hidden and each non-empty one is
            // explicitly made visible again. The same applies to the three blocks below.
            if (str.equals("")) {
                ((ScoreViewHolder) vh).team1Score.setVisibility(View.GONE);
            } else {
                ((ScoreViewHolder) vh).team1Score.setVisibility(View.VISIBLE);
                ((ScoreViewHolder) vh).team1Score.setText(str);
            }

            String str2 = score.team1Over;
            if (str2.equals("")) {
                ((ScoreViewHolder) vh).team1Over.setVisibility(View.GONE);
            } else {
                ((ScoreViewHolder) vh).team1Over.setVisibility(View.VISIBLE);
                ((ScoreViewHolder) vh).team1Over.setText(str2);
            }

            String str3 = score.team2Score;
            if (str3.equals("")) {
                ((ScoreViewHolder) vh).team2Score.setVisibility(View.GONE);
            } else {
                ((ScoreViewHolder) vh).team2Score.setVisibility(View.VISIBLE);
                ((ScoreViewHolder) vh).team2Score.setText(str3);
            }

            String str4 = score.team2Over;
            if (str4.equals("")) {
                ((ScoreViewHolder) vh).team2Over.setVisibility(View.GONE);
            } else {
                ((ScoreViewHolder) vh).team2Over.setVisibility(View.VISIBLE);
                ((ScoreViewHolder) vh).team2Over.setText(str4);
            }

            String status = score.status;
            String timestamp = score.timestamp;
            String note = score.note;
            // For "Starts Soon", the label reads "Preview" and the note shows the start time from
            // the raw seconds timestamp, e.g. "Starts at: 07:30 PM". For any other status the note
            // goes into statusText and the status into noteText.
            if (status.equals("Starts Soon")) {
                ((ScoreViewHolder) vh).statusText.setText("Preview");
                ((ScoreViewHolder) vh).statusText.setTextColor(Color.parseColor("#009270"));
                long stamp = Long.parseLong(timestamp) * 1000;
                String formateddate = new SimpleDateFormat("hh:mm aa").format(new Date(stamp));
                ((ScoreViewHolder) vh).noteText.setText("Starts at: " + formateddate);
            } else {
                ((ScoreViewHolder) vh).statusText.setText(note);
                ((ScoreViewHolder) vh).noteText.setText(status);
            }
            // An empty status, or the literal "null", shows the finished message instead.
            if (status.isEmpty() || status.equals("null")) {
                ((ScoreViewHolder) vh).noteText.setText("Match Recently Finished");
            }
        }
    }

    public final class ScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView seriesName,statusText,team1Name,team1Score,team1Over,team2Name,team2Score,team2Over,playDate,noteText;
        public ImageView team1Flag,team2Flag;
        public final ItemClickListener clickListener;

        @Override
        public final void onClick(View view) {
            if (clickListener != null) {
                int h = h();

                // Assumes the listener is a ScoreClickListener. It reaches the activity through
                // the handler's getActivity and looks up the row in the activity's matches list by
                // adapter position.
                C_Pre_MatchLive_ScoreActivity activity = ((ScoreClickListener) clickListener).responseHandler.getActivity();
                String link = ((HomeLiveScore_Model) activity.matches.get(h)).matchId;
                // String.replace changes every occurrence, so "x/live/9" becomes "x/scorecard/9".
                link = link.replace("live", "scorecard");
                // The id is passed to DetailsScoreAct through static AppState fields rather than
                // Intent extras.
                AppState.value = link;
                AppState.initialized = true;
                activity.startActivity(new Intent(activity, DetailsScoreAct.class));
            }
        }

        public ScoreViewHolder(View view,ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            seriesName = view.findViewById(R.id.seriesNameTv);
            statusText = view.findViewById(R.id.matchStatusTv);
            team1Flag = view.findViewById(R.id.team1Img);
            team1Name = view.findViewById(R.id.t1NameTv);
            team1Score = view.findViewById(R.id.t1ScoreTv);
            team1Over = view.findViewById(R.id.team1Over);
            team2Flag = view.findViewById(R.id.team2Img);
            team2Name = view.findViewById(R.id.t2NameTv);
            team2Score = view.findViewById(R.id.t2ScoreTv);
            team2Over = view.findViewById(R.id.team2Over);
            playDate = view.findViewById(R.id.matchPlayDateTv);
            noteText = view.findViewById(R.id.matchNoteStatusTv);
            // The whole item view is clickable and handled by onClick above.
            view.setOnClickListener(this);
        }

    }
}
