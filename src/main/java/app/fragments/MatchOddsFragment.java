/*
 * Shows odds for Start_Activity.matchId in two tabbed pages, one for team odds and one for session
 * odds. onCreateView wires pull-to-refresh to OddsRefreshListener, starts loadOdds, and then
 * builds both pages into a ViewPager bound to the tab row. When the odds model arrives, loadOdds
 * switches between the odds layout and the no-data layout. It also gives each page's recycler a
 * new OddsAdapter for its list.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.ui.FragmentPagesAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.cricketliveline.Adapter.OddsAdapter;
import com.pribevex.cricketliveline.Model.Odds_Match_Model;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;

import java.util.HashMap;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchOddsFragment extends BaseFragment {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Index 0 holds the TeamFragment and index 1 the TeamStackFragment. The loadOdds callback
     * relies on this order when it casts each page.
     */
    public Vector pages = new Vector();

    public SwipeRefreshLayout swipeRefreshLayout;
    public FragmentActivity activity;
    public LinearLayout mainLayout, noDataLayout;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.crick_lays_match_odds, container, false);
        activity = getActivity();

        mainLayout = v.findViewById(R.id.mainLy);
        noDataLayout = v.findViewById(R.id.noDataLy);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.IPager);

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new OddsRefreshListener(this));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary,
                R.color.colorAccent);

        // This only enqueues the request. Its callback is delivered on the main thread after
        // onCreateView returns, and by then pages holds both fragments.
        loadOdds();
        // Clearing first keeps the list at exactly two pages if the view is rebuilt for the same
        // fragment instance.
        pages.clear();
        pages.add(new TeamFragment());
        pages.add(new TeamStackFragment());
        FragmentManager fragmentManager = getChildFragmentManager();
        int tabCount = tabLayout.getTabCount();
        FragmentPagesAdapter fPAdapter = new FragmentPagesAdapter(fragmentManager, pages);

        viewPager.setAdapter(fPAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Selecting a tab moves the pager through OddsTabSelectedListener.
        tabLayout.setOnTabSelectedListener(new OddsTabSelectedListener(this));

        return v;

    }


    /**
     * Starts the spinner and then fetches the odds. Success, an exception in the callback and
     * onFailure each stop the spinner again. When offline, only a toast is shown and the spinner
     * is never started.
     */
    public final void loadOdds() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(swipeRefreshLayout);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("MatchId", "" + Start_Activity.matchId);

                    createApiService().fetchOdds(params)
                            .enqueue(new Callback<Odds_Match_Model>() {
                                @Override
                                public void onResponse(Call<Odds_Match_Model> call, Response<Odds_Match_Model> response) {

                                    try {
                                        Log.e(" response.body() ", "" + response.body());

                                        Odds_Match_Model model = response.body();
                                        // noOdds is true only when both lists are empty. With no
                                        // team odds but three session odds, the main layout stays
                                        // visible and the team page gets an empty adapter. A null
                                        // body or null list throws into the catch, which only
                                        // stops the spinner.
                                        boolean noOdds = model.TeamOdds.isEmpty() && model.SessionOdds.isEmpty();
                                        noDataLayout.setVisibility(noOdds ? View.VISIBLE : View.GONE);
                                        mainLayout.setVisibility(noOdds ? View.GONE : View.VISIBLE);
                                        ((TeamFragment) pages.get(0)).teamRecycler.setAdapter(new OddsAdapter(model.TeamOdds));
                                        ((TeamStackFragment) pages.get(1)).teamRecycler.setAdapter(new OddsAdapter(model.SessionOdds));
                                        stopRefreshing(swipeRefreshLayout);

                                    } catch (Exception e) {
                                        stopRefreshing(swipeRefreshLayout);
                                    }
                                }


                                @Override
                                public void onFailure(Call<Odds_Match_Model> call, Throwable e) {
                                    // The spinner stops first. The toast then reads its text
                                    // through activity.
                                    stopRefreshing(swipeRefreshLayout);
                                    // A failure also tells the user the connection is weak, while
                                    // the fragment is attached.
                                    showToast(activity, activity.getString(R.string.inter_conn_weak));

                                }
                            });
                } else {
                    showNoInternetToast();
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }
}
