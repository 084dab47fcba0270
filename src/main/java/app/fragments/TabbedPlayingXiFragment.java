/*
 * Shows the two teams' players on two swipeable tab pages, one list page per team. onCreateView
 * wires swipe-refresh to loadPlayers, sends the first request, then builds the two pages and binds
 * the pager to the tab strip. loadPlayers fetches the players for Start_Activity.matchId and gives
 * each page's list a new PlayersAdapter, reaching the page fragments through the shared fragments
 * vector.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.FragmentTabsAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pribevex.cricketliveline.Adapter.PlayersAdapter;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Gets_All_Players;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabbedPlayingXiFragment extends BaseFragment {
    public FragmentActivity hostActivity;
    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * Index 0 must stay the TeamListFragment and index 1 the TeamFragment2, because loadPlayers
     * casts by position.
     */
    public Vector<Fragment> fragments = new Vector<Fragment>();
    public SwipeRefreshLayout swipeRefresh;

    public TabbedPlayingXiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crick_playing_xi_frag, container, false);
        hostActivity = getActivity();

        LinearLayout mainLL= view.findViewById(R.id.mainLL);
        LinearLayout noDataLy= view.findViewById(R.id.noDataLy);
        tabLayout = view.findViewById(R.id.tabLayout);
        pager = view.findViewById(R.id.IPager);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new TabbedPlayingXiRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
        // Only the request is sent here; Retrofit delivers the answer on the main thread after
        // this method returns, so both pages are in the vector by then.
        loadPlayers();
        // Clearing keeps exactly two pages if the view is created again for the same fragment
        // instance, since the vector is a field that outlives the view.
        fragments.clear();
        fragments.add(new TeamListFragment());
        fragments.add(new TeamFragment2());
        FragmentManager mFragmentManager = getChildFragmentManager();
        tabLayout.getTabCount();

        //initializing pager adapter
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(mFragmentManager, fragments);
        pager.setAdapter(adapter);
        // Once the two are linked, the tab strip takes its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(pager);

        //add tab select listener
        tabLayout.setOnTabSelectedListener(new PlayingXiTabSelectListener(this));
        return view;
    }

    public void loadPlayers() {
        try {
            // Returns when getActivity() is null, before the refresh indicator starts or a request is sent.
            if (getActivity() == null) return;
            if (isNetworkAvailable()) {
                // The spinner stops in both callbacks, on success and on failure.
                startRefreshing(swipeRefresh);
                Map<String, String> map = new HashMap<>();
                map.put("MatchId", Start_Activity.matchId + "");
                createApiService().getAllPlayers(map).enqueue(new Callback<C_Crick_Gets_All_Players>() {
                    @Override
                    public void onResponse(Call<C_Crick_Gets_All_Players> call, Response<C_Crick_Gets_All_Players> response) {
                        try {
                            // The first page lists the first team, the second page the second.
                            // An empty answer (an unknown match) ends in the handler below and
                            // leaves the pages as they were.
                            C_Crick_Gets_All_Players players = response.body();
                            ((TeamListFragment) fragments.get(0)).teamRecycler.setAdapter(new PlayersAdapter(players.Teams.get(0).Players));
                            ((TeamFragment2) fragments.get(1)).teamList.setAdapter(new PlayersAdapter(players.Teams.get(1).Players));
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                        // This runs after the catch, so the spinner stops however far the try got;
                        // with only one team in the answer, the first page is filled and get(1)
                        // throws, so the second page keeps its earlier list.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<C_Crick_Gets_All_Players> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                        // The toast uses the activity captured in onCreateView, not getActivity().
                        showToast(hostActivity, hostActivity.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                showNoInternetToast();
            }
        } catch (Exception e) {
            Log.d("", "");
            Log.e("check181", "lambda$mInitRes$0$PlayingXiFragment: " + e);
        }
    }
}
