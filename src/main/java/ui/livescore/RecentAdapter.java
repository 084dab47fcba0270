/*
 * Shows the recent balls as a row of result labels, each on a background colour chosen by matching
 * the result string exactly. Rows are inflated once per holder. Each bind resets both the text and
 * the colour, so recycled rows show only their own ball.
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

import com.pribevex.cricketliveline.Model.RecentItems_Model;
import com.pribevex.cricketliveline.R;

import java.util.ArrayList;

public final class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentViewHolder> {
    /**
     * Not final, so it can be replaced; getItemCount reads it on each call, and the adapter must
     * be notified after a replacement.
     */
    public ArrayList<RecentItems_Model> recentItems;


    public RecentAdapter(ArrayList<RecentItems_Model> items) {
        this.recentItems = items;
    }

    @NonNull
    @Override
    public final RecentViewHolder onCreateViewHolder(@NonNull ViewGroup i, int positionn) {
        View v = LayoutInflater.from(i.getContext()).inflate(R.layout.crick_main_live_scorerecent_item, i, false);
        return new RecentViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecentViewHolder i, int position) {
        RecentItems_Model item = recentItems.get(position);
        i.recent.setText(item.ballResult);



        String color = "#000000";

        // ballResult must be non-null, as switching on a null String throws NullPointerException;
        // unmatched values such as "W" or "1wd" keep the black default.
        switch (item.ballResult){

            case "1":
                color = "#8e44ad"; //medium purple
                break;
            case "2":
                // This colour for "2" differs from the one CommentariesAdapter uses for the same
                // score.
                color = "#079992"; //dark green
                break;
            case "3":
                color = "#d35400"; //orange
                break;
            case "4":
                color = "#f39c12"; //Yellow
                break;
            case "5":
                color = "#16a085"; //Dark green
                break;
            case "6":
                color = "#95a5a6"; //grey
                break;
            case "0":
                color = "#34495e"; //grey
                break;
            default:
                break;
        }

        // Set on every bind, including the default, so a reused row never keeps the previous
        // ball's colour.
        i.col.setBackgroundColor(Color.parseColor(color));

    }

    @Override
    public final int getItemCount() {
        return recentItems.size();
    }

    public static final class RecentViewHolder extends RecyclerView.ViewHolder {

        public TextView recent;
        public LinearLayout col;

        public RecentViewHolder(View itemView) {
            super(itemView);
            recent = itemView.findViewById(R.id.fragment_recyclerview_recent_rcnt);
            col = itemView.findViewById(R.id.fragment_recyclerview_recent_color);
        }
    }
}
