/*
 * Shows both teams' players for the current match as an expandable list, with each team's name as
 * a group header and its players as that group's children. onCreateView keeps the host activity,
 * finds the views, hooks swipe-refresh to loadPlayers and loads once. loadPlayers requests the
 * players for Start_Activity.matchId and rebuilds the whole list from each answer, building every
 * row with playerRow.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Gets_All_Players;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    private View _view;
    /**
     * Set in onCreateView; playerRow and the failure handler read this field rather than calling
     * getActivity().
     */
    public FragmentActivity hostActivity;
    public SwipeRefreshLayout swipeRefresh;
    public ExpandablePlaceHolderView recyclerView;

    public PlayingXiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        _view = inflater.inflate(R.layout.crick_test_playing_xi, container, false);
        hostActivity = getActivity();
        mInitRes();
        loadPlayers();
        return _view;
    }

    private void mInitRes() {
        recyclerView = _view.findViewById(R.id.expandableView);
        swipeRefresh = _view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new PlayingXiRefreshListener(this));
    }

    public void loadPlayers() {
        try {
            // Returns before any request when getActivity() is null.
            if (getActivity() == null) return;
            if (isNetworkAvailable()) {
                // The spinner runs from here until stopRefreshing is called, and both the success
                // and failure paths call it.
                startRefreshing(swipeRefresh);
                Map<String, String> map = new HashMap<>();
                // The id is sent as a decimal string under the key MatchId.
                map.put("MatchId", Start_Activity.matchId + "");
                createApiService().getAllPlayers(map).enqueue(new Callback<C_Crick_Gets_All_Players>() {
                    @Override
                    public void onResponse(Call<C_Crick_Gets_All_Players> call, Response<C_Crick_Gets_All_Players> response) {
                        try {
                            // Each team's name heads its players; an empty answer (an unknown
                            // match) ends in the handler below with the view emptied.
                            C_Crick_Gets_All_Players players = response.body();
                            // Clearing first keeps header positions equal to team indices, which
                            // addChildView(i, ...) relies on; it also stops a refresh from
                            // stacking a second copy of every team.
                            recyclerView.removeAllViews();
                            for (int i = 0; i < players.Teams.size(); i++) {
                                recyclerView.addView(playerRow(players.Teams.get(i).Name, null));
                                for (C_Crick_Gets_All_Players.Player player : players.Teams.get(i).Players) {
                                    // With two teams, the headers sit at 0 and 1, and the same i
                                    // attaches each player under its own team's header.
                                    recyclerView.addChildView(i, playerRow(player.Name, player.Role));
                                }
                            }
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                        // This sits outside the try, so the spinner stops even when the body is
                        // empty or a team has no player list.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<C_Crick_Gets_All_Players> call, Throwable t) {
                        // On failure, the players shown stay and the weak-connection message is
                        // shown while the fragment is attached.
                        stopRefreshing(swipeRefresh);
                        showToast(hostActivity, hostActivity.getString(R.string.inter_conn_weak));
                    }
                });


            } else {
                showNoInternetToast();
            }
        } catch (Exception e) { Log.d("",""); }
    }

    /**
     * A crick_player_item row: a team's header (no role) or one of its players.
     */
    private View playerRow(String name, String role) {
        // The row is inflated against the list for its layout params but not attached; the caller
        // adds it as a header or a child. A null role, as for team headers, leaves the role text
        // blank.
        View row = LayoutInflater.from(hostActivity).inflate(R.layout.crick_player_item, recyclerView, false);
        ((TextView) row.findViewById(R.id.playerName)).setText(name);
        ((TextView) row.findViewById(R.id.playerRole)).setText(role);
        return row;
    }
}
