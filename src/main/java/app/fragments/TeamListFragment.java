/*
 * Inflates the team layout and prepares recyclerTeamA with a linear layout manager and the default
 * item animator. No adapter is set here, so no rows show until one is set on teamRecycler.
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

public class TeamListFragment extends BaseFragment {

    /**
     * Public so an adapter can be attached to it after the view is created.
     */
    public RecyclerView teamRecycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crick_frag_team, container, false);
        teamRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerTeamA);
        getActivity().getApplicationContext();
        teamRecycler.setLayoutManager(new LinearLayoutManager(1));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

}
