/*
 * Binds each batsman entry of a shared list to one inflated row, filling six text views from the
 * model's fields. RecyclerView calls onCreateViewHolder to inflate a row and look up its views
 * once, then calls onBindViewHolder for each position to copy that entry's values in. getItemCount
 * bounds the positions it asks for.
 */
package ui.livescore;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.BatmenItems_Model;
import com.pribevex.cricketliveline.R;

import java.util.ArrayList;

public final class BatsmenAdapter extends RecyclerView.Adapter<BatsmenAdapter.BatsmenViewHolder> {
    public final ArrayList<BatmenItems_Model> batsmen;

    public BatsmenAdapter(ArrayList<BatmenItems_Model> batsmen) {
        // The list is kept by reference, not copied, so the caller must notify the adapter after
        // changing it or bound positions may fall out of range.
        this.batsmen = batsmen;
    }

    @NonNull
    @Override
    public final BatsmenViewHolder onCreateViewHolder(@NonNull ViewGroup i, int positionn) {
        View v = LayoutInflater.from(i.getContext()).inflate(R.layout.crick_main_live_scorebatsmen_item, i, false);
        return new BatsmenViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull BatsmenViewHolder i, int position) {

        BatmenItems_Model item = batsmen.get(position);
        // The name is parsed as HTML and flattened back to plain text, so markup is dropped and
        // entities are decoded; for example "A &amp; B" shows as "A & B".
        i.BN.setText(String.valueOf(Html.fromHtml(item.name)));
        i.runs.setText(item.runs);
        i.balls.setText(item.balls);
        i.fours.setText(item.fours);
        i.sixs.setText(item.sixes);
        i.sr.setText(item.strikeRate);
    }

    @Override
    public final int getItemCount() {
        return batsmen.size();
    }

    public static final class BatsmenViewHolder extends RecyclerView.ViewHolder {

        public TextView BN,runs,balls,fours,sixs,sr;


        public BatsmenViewHolder( View itemView) {
            super(itemView);
            BN = itemView.findViewById(R.id.fragment_recyclerview_liveScore_batsmen);
            runs = itemView.findViewById(R.id.fragment_recyclerview_liveScore_r);
            balls = itemView.findViewById(R.id.fragment_recyclerview_liveScore_b);
            fours = itemView.findViewById(R.id.fragment_recyclerview_liveScore_4s);
            sixs = itemView.findViewById(R.id.fragment_recyclerview_liveScore_6s);
            sr = itemView.findViewById(R.id.fragment_recyclerview_liveScore_sr);
        }
    }
}
