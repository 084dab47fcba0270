package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.cricketliveline.R;

public class TeamStackFragment extends BaseFragment {

    public RecyclerView teamRecycler;
    public LinearLayoutManager layoutManager;

    /**
     * Same setup as TeamListFragment, except the layout manager gets j1(true) and k1(true) before
     * it is attached. MatchOddsFragment sets the adapter when the odds arrive.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crick_frag_team, container, false);
        teamRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerTeamA);
        getActivity();
        layoutManager = new LinearLayoutManager(1);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        teamRecycler.setLayoutManager(layoutManager);
        teamRecycler.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

}
