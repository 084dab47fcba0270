/*
 * Lists commentary entries, each showing score, over and text, with a colour strip whose
 * background is picked from the exact score string. Rows are inflated and their four views found
 * once per holder. Each bind then sets all three texts and the strip colour, so a recycled row
 * never keeps the previous entry's values.
 */
package ui.livescore;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.CommentariesItems_Model;
import com.pribevex.cricketliveline.R;

import java.util.ArrayList;

public final class CommentariesAdapter extends RecyclerView.Adapter<CommentariesAdapter.CommentaryViewHolder> {
    public final ArrayList<CommentariesItems_Model> commentaries;

    public CommentariesAdapter(ArrayList<CommentariesItems_Model> commentaries) {
        this.commentaries = commentaries;
    }

    @NonNull
    @Override
    public final CommentaryViewHolder onCreateViewHolder(@NonNull ViewGroup i, int positionn) {
        View v = LayoutInflater.from(i.getContext()).inflate(R.layout.crick_main_live_scorecommentaries_item, i, false);
        return new CommentaryViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull CommentaryViewHolder i, int position) {

        CommentariesItems_Model item = commentaries.get(position);
        i.score.setText(item.score);
        i.over.setText(item.over);
        i.text.setText(item.text);


        // The score must be non-null, since a switch on a null String throws NullPointerException.
        String colorScore = item.score;


        //Assign Colors
        String color = "#000000";
        // Matching is exact and case-sensitive: "4" picks its colour, while values such as "W",
        // "4lb" or " 4" keep the black default.
        switch (colorScore){
            case "1":
                color = "#8e44ad";
                break;
            case "2":
                color = "#0c2461";
                break;
            case "3":
                color = "#d35400";
                break;
            case "4":
                color = "#f39c12";
                break;
            case "5":
                color = "#16a085";
                break;
            case "6":
                color = "#95a5a6";
                break;
            case "0":
                color = "#34495e";
                break;
        }

        // Every branch leaves a valid #RRGGBB string, so parseColor does not fail here. The colour
        // is set on every bind, including the default, which overwrites any colour a recycled row
        // held.
        i.col.setBackgroundColor(Color.parseColor(color));

    }

    @Override
    public final int getItemCount() {
        return commentaries.size();
    }

    public static final class CommentaryViewHolder extends RecyclerView.ViewHolder {

        public TextView over, score, text;
        public LinearLayout col;

        public CommentaryViewHolder( View itemView) {
            super(itemView);
            over = itemView.findViewById(R.id.fragment_recyclerview_commentaries_ovb);
            score = itemView.findViewById(R.id.fragment_recyclerview_commentaries_score);
            text = itemView.findViewById(R.id.fragment_recyclerview_commentaries_text);
            col = itemView.findViewById(R.id.fragment_recyclerview_commentaries_color);
        }
    }
}
