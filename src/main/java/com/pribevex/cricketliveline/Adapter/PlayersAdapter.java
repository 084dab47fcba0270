/*
 * RecyclerView adapter for a list of players. onCreateViewHolder inflates crick_player_item
 * without attaching it, which leaves attaching to the RecyclerView. onBindViewHolder writes a
 * player's Name and Role into the holder's two cached TextViews. getItemCount reads the list's
 * current size.
 */
package com.pribevex.cricketliveline.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Gets_All_Players;
import com.pribevex.cricketliveline.R;

import java.util.ArrayList;

/**
 * One team's players, a row each: the name, then the role (empty where the data has none).
 */
public final class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.PlayerViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it appear only after the adapter is
     * notified.
     */
    public final ArrayList<C_Crick_Gets_All_Players.Player> players;

    public PlayersAdapter(ArrayList<C_Crick_Gets_All_Players.Player> players) {
        this.players = players;
    }

    @NonNull
    @Override
    public final PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row detached while still using the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_player_item, parent, false);
        return new PlayerViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        C_Crick_Gets_All_Players.Player player = players.get(position);
        holder.name.setText(player.Name);
        // A null Role is passed to setText, which TextView shows as empty text.
        holder.role.setText(player.Role);
    }

    @Override
    public final int getItemCount() {
        return players.size();
    }

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView name, role;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.playerName);
            role = itemView.findViewById(R.id.playerRole);
        }
    }
}
