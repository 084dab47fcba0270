/*
 * Inflates the team layout and sets up its recycler with a reversed linear layout manager and the
 * default item animator.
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

public class TeamFragment extends BaseFragment {

    public RecyclerView teamRecycler;
    public LinearLayoutManager layoutManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.crick_frag_team, container, false);
        teamRecycler = root.findViewById(R.id.recyclerTeamA);

        getActivity();
        layoutManager = new LinearLayoutManager(1);
        // With reverse layout and stack-from-end both set, the items are laid out from the last
        // position back to the first.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        teamRecycler.setLayoutManager(layoutManager);
        teamRecycler.setItemAnimator(new DefaultItemAnimator());
        return root;
    }
}
