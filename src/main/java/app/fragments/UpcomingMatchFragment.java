/*
 * Lists upcoming matches in a RecyclerView under a SwipeRefreshLayout whose refresh listener is an
 * UpcomingRefreshListener holding this fragment. onCreateView may show an ad dialog under the same
 * rules as MultiMatchFragment, stores the activity, sets up the list and calls loadUpcomingMatches
 * once. That method enqueues the upcoming request. On success its anonymous callback replaces the
 * adapter with a new MatchAdapter over the body's AllMatch list, and on failure it shows a toast.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;

import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Upcoming_Match;
import com.pribevex.cricketliveline.R;

import java.util.Random;

import com.pribevex.cricketliveline.Network.Api_Call;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Lists upcoming matches with pull-to-refresh.
public class UpcomingMatchFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Captured when the view is created. The failure callback uses it for getString and the toast
     * rather than calling getActivity() again.
     */
    public FragmentActivity activity;
    /**
     * Stays 1 unless interstitialChance is not 1. In that case it is drawn from 1 to
     * interstitialChance, for example 1 to 3 for a value of 3, and only a 1 shows the ad dialog.
     */
    public int rand = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crick_frag_upcoming_match, container, false);

        // An ID that is null, empty or the literal text "null" counts as absent. A usable Facebook
        // ID always wins over the AdMob branch.
        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            AdManager.showDialog(getActivity());
            AdManager.loadFacebookNativeAd(getActivity());
        } else if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {
            if(Splash_Activity.interstitialChance!=1){
                Random r = new Random();
                rand = r.nextInt(Splash_Activity.interstitialChance) + 1;
            }
            if(rand==1) {
                AdManager.showDialog(getActivity());
                AdManager.loadAdmobSmallNative(getActivity());
            }
        }

        activity = getActivity();

        recyclerView = view.findViewById(R.id.recyclerUpcoming);

        // The layout manager is given the application context rather than the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new UpcomingRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent
        );
        // The first load runs right away, without waiting for a pull gesture.
        loadUpcomingMatches();

        return view;
    }

    /**
     * Does nothing while getActivity() is null. With no network it shows a toast and leaves the spinner
     * alone. Otherwise it shows the spinner, and every callback path stops it again. Exceptions
     * are swallowed.
     */
    public final void loadUpcomingMatches() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(swipeRefreshLayout);
                    Api_Call apiService = createApiService();
                    Call<C_Crick_Get_Upcoming_Match> call = apiService.getUpcomingMatches();
                    call.enqueue(new Callback<C_Crick_Get_Upcoming_Match>() {
                        @Override
                        public void onResponse(@NonNull Call<C_Crick_Get_Upcoming_Match> call,
                                      @NonNull Response<C_Crick_Get_Upcoming_Match> response) {
                            try {
                                // Each response gets its own adapter, so a reload replaces the
                                // whole list. A null body or a null AllMatch throws into the empty
                                // catch, and the previous adapter, if any, stays.
                                recyclerView.setAdapter(new MultiMatchFragment.MatchAdapter(getActivity(), response.body().AllMatch));
                            } catch (Exception e) {
                            } finally {
                                // The spinner stops in finally, so a null body cannot leave it
                                // running.
                                stopRefreshing(swipeRefreshLayout);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<C_Crick_Get_Upcoming_Match> call,
                                      @NonNull Throwable t) {
                            stopRefreshing(swipeRefreshLayout);
                            // Unlike the no-network path, a failed request both stops the
                            // indicator and shows the weak-connection message.
                            showToast(activity, activity.getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    showNoInternetToast();
                }
            }
        } catch (Exception e) {
        }
    }
}
