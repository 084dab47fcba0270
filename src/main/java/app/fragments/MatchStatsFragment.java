/*
 * Shows text details for the match in Start_Activity.matchId. onCreateView inflates the layout,
 * links the tab strip to the pager, and, when an activity is attached and a network is available,
 * shows the loading dialog and enqueues getMatchStats with a StatsCallback. That callback later
 * writes matchDetail and chooses between mainLy and noDataLy. Network checks, dialogs, toasts and
 * the API service come from BaseFragment.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Shows the stats of the selected match.
 */
public class MatchStatsFragment extends BaseFragment {

    /**
     * activity is captured once at view creation. StatsCallback.onFailure reads it to look up the
     * toast text.
     */
    public View rootView;
    public FragmentActivity activity;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout mainLy, noDataLy;
    public TextView matchDetail;

    /**
     * Requests stats only when getActivity() is non-null and a network is available, showing the loading
     * dialog first. StatsCallback dismisses it and fills mainLy, noDataLy and matchDetail.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crick_frag_match_stats, container, false);
        activity = getActivity();
        mainLy = (LinearLayout) rootView.findViewById(R.id.mainLy);
        noDataLy = (LinearLayout) rootView.findViewById(R.id.noDataLy);
        tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(viewPager);
        matchDetail = (TextView) rootView.findViewById(R.id.matchDetail);
        if (getActivity() != null) {
            try {
                if (isNetworkAvailable()) {
                    showLoadingDialog();
                    Map<String, String> param = new HashMap<>();
                    // The id is read from the static field when the view is created and sent as a
                    // string through "" + concatenation.
                    param.put("MatchId", "" + Start_Activity.matchId);
                    createApiService().getMatchStats(param)
                            .enqueue(new StatsCallback(MatchStatsFragment.this));
                } else {
                    showNoInternetToast();
                }
            } catch (Exception e) {
                Log.d("", "");
            }
        }
        return rootView;
    }

    public MatchStatsFragment() {
        new Vector<>();
    }
}
