/*
 * Shows one row per bowler from a list, inflating the bowler row layout and copying the name,
 * overs, maidens, runs, wickets and economy into its views. View lookups run once per inflated row
 * in the holder constructor, so binding a recycled row only sets text.
 */
package ui.livescore;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.BowlerItem_Model;
import com.pribevex.cricketliveline.R;

import java.util.ArrayList;

public final class BowlersAdapter extends RecyclerView.Adapter<BowlersAdapter.BowlerViewHolder> {
    public final ArrayList<BowlerItem_Model> bowlers;

    public BowlersAdapter(ArrayList<BowlerItem_Model> bowlers) {
        // Stored as given; later edits to this list reach RecyclerView only after a notify call.
        this.bowlers = bowlers;
    }

    @NonNull
    @Override
    public final BowlerViewHolder onCreateViewHolder(@NonNull ViewGroup i, int positionn) {
        View v = LayoutInflater.from(i.getContext()).inflate(R.layout.crick_main_live_score_bowler_item, i, false);
        return new BowlerViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BowlerViewHolder i, int position) {

        BowlerItem_Model item = bowlers.get(position);
        // Html.fromHtml turns tags and entities in the name into styled text, and String.valueOf
        // keeps only its characters, so "<b>Name</b>" becomes "Name".
        i.BN.setText(String.valueOf(Html.fromHtml(item.name)));
        i.o.setText(item.overs);
        i.m.setText(item.maidens);
        i.r.setText(item.runs);
        i.w.setText(item.wickets);
        i.ecolomy.setText(item.economy);
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list's current size on each call.
        return bowlers.size();
    }

    public static final class BowlerViewHolder extends RecyclerView.ViewHolder {

        public TextView BN,o,m,r,w,ecolomy;


        public BowlerViewHolder( View itemView) {
            super(itemView);
            BN = itemView.findViewById(R.id.fragment_recyclerview_liveScore_bowlering);
            o = itemView.findViewById(R.id.fragment_recyclerview_liveScore_o);
            m = itemView.findViewById(R.id.fragment_recyclerview_liveScore_m);
            r = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r_bowl);
            w = itemView.findViewById(R.id.fragment_recyclerview_liveScore_w);
            ecolomy = itemView.findViewById(R.id.fragment_recyclerview_liveScore_econ);

        }
    }
}
