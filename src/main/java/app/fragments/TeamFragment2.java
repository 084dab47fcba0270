/*
 * Provides the second team page: a list with no adapter until one is set from outside. teamList is
 * public so that TabbedPlayingXiFragment can attach a PlayersAdapter once players arrive; it stays
 * null until onCreateView runs.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.R;

public class TeamFragment2 extends BaseFragment {
    public RecyclerView teamList;

    public TeamFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.crick_frag_team, container, false);
        teamList=v.findViewById(R.id.recyclerTeamA);
        teamList.setLayoutManager(new LinearLayoutManager(1));
        teamList.setItemAnimator(new DefaultItemAnimator());
        return v;
    }

}
