/*
 * Shows finished matches in a list filled from paged server requests, and opens the next screen
 * once an interstitial ad is ready. onCreateView may show a dialog and load an ad through
 * AdManager. It then wires the list, its touch listener and the swipe-refresh listener, and calls
 * loadMatches with start 1 and end 10. loadMatches appends each non-empty answer to the results
 * list, which the adapter also holds, and records that range in startIndex and endIndex.
 * openWithAd, given the screen to open, either opens it at once or waits on the shared ad state in
 * Splash_Activity.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.RecyclerTouchListener;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Adapter.ResultMatchAdapter;
import com.pribevex.cricketliveline.Model.ResultMatch_Model;
import com.pribevex.cricketliveline.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchResultFragment extends BaseFragment {
    public View view;
    public RecyclerView recyclerView;
    /**
     * Start and end of the last range whose answer held rows; onCreateView seeds them with 1 and
     * 10, and only a non-empty response changes them.
     */
    public int startIndex, endIndex;
    public SwipyRefreshLayout swipeRefresh;
    /**
     * The adapter is given this same instance, so appending here and calling notifyDataSetChanged
     * is all it takes to show new rows.
     */
    public ArrayList<ResultMatch_Model.AllMatch> results;
    public ResultMatchAdapter adapter;
    /**
     * Only the value 1 lets the ad branch in onCreateView run; it starts at 1 and keeps its value
     * while interstitialChance is 1.
     */
    public int randomSlot = 1;

    public MatchResultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.crick_frag_match_result,container,false);
        // The id counts as set only when it is non-null, non-empty and not the literal text
        // "null"; the same test guards secondaryInterstitialId below.
        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            AdManager.showDialog(getActivity());
            AdManager.loadFacebookNativeAd(getActivity());
        }
        else {
            if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {
                // A draw gives a number from 1 to interstitialChance: with a chance of 3,
                // nextInt(3) yields 0, 1 or 2, so randomSlot is 1, 2 or 3 and the ad loads about
                // one time in three.
                if (Splash_Activity.interstitialChance != 1)
                    randomSlot = new Random().nextInt(Splash_Activity.interstitialChance) + 1;
                if (randomSlot == 1) {
                    AdManager.showDialog(getActivity());
                    AdManager.loadAdmobSmallNative(getActivity());
                }
            }
        }
        results = new ArrayList<ResultMatch_Model.AllMatch>();
        recyclerView=view.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ResultMatchAdapter(results);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),recyclerView, new MatchOpenListener(this)));
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,R.color.colorPrimary, R.color.colorAccent);
        startIndex = 1;
        endIndex = 10;
        loadMatches(startIndex, endIndex);
        return view;
    }

    /**
     * Without a network, only the no-internet toast is shown; otherwise the request is sent
     * asynchronously and its result arrives in the callback. The parameters shadow the fields of
     * the same names, so inside the callback the bare names mean the requested range.
     */
    public void loadMatches(int startIndex, int endIndex){
        try {
            if (isNetworkAvailable()) {
                Map<String, String> map = new HashMap<>();
                // Both bounds are sent as decimal strings, for example start "1" and end "10" on
                // the first load.
                map.put("start", startIndex + "");
                map.put("end", endIndex + "");
                createApiService().getResultMatches(map).enqueue(new Callback<ResultMatch_Model>() {
                    @Override
                    public void onResponse(Call<ResultMatch_Model> call, Response<ResultMatch_Model> response) {
                        try {
                            // Responses with any status other than 200 leave the list as it is;
                            // every response stops the spinner.
                            if (response.code() == 200) {
                                // A slice is added below the rows shown and becomes the range the
                                // next pull continues from; an empty one leaves both as they are.
                                ArrayList<ResultMatch_Model.AllMatch> slice = response.body().AllMatch;
                                if (slice.size() > 0) {
                                    // The qualified form is needed to reach the fields, since the
                                    // bare names here are the method's parameters.
                                    MatchResultFragment.this.startIndex = startIndex;
                                    MatchResultFragment.this.endIndex = endIndex;
                                    results.addAll(slice);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            swipeRefresh.setRefreshing(false);
                        }catch (Exception er){ Log.d("",""); }
                    }

                    @Override
                    public void onFailure(Call<ResultMatch_Model> call, Throwable t) {
                        // A failed call is logged and stops the spinner, and the list keeps what it
                        // already shows.
                        swipeRefresh.setRefreshing(false);
                        Log.e("onFailure ","" + t.getMessage());
                    }
                });
            } else showNoInternetToast();
        }catch (Exception er){
            Log.d("","");
        }
    }

    /**
     * With an interstitial ready, this waits 2 s, then starts the screen, hides the alt dialog and
     * shows the ad. If the chosen network's ad is not loaded yet, it retries every 500 ms. Once the
     * fragment is detached (the screen was left), nothing opens.
     */
    public void openWithAd(final Intent toNextScreen) {
        // Worked run: interstitialReady is true, adNetwork is "fb", and the ad is not loaded at 0
        // ms but is loaded by 1000 ms. The checks at 0 and 500 ms retry, and the one at 1000 ms
        // posts the 2000 ms delay, so the screen and ad appear near 3000 ms. If interstitialReady
        // turns false during the retries, the next call takes the else branch and opens the screen
        // at once.
        if (Splash_Activity.interstitialReady) {
            if (Splash_Activity.adNetwork.equals("fb")) {
                if (Splash_Activity.fbInterstitialAd.isAdLoaded()) {
                    // new Handler() uses the calling thread's looper, so the delayed runnable runs
                    // back on that thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return;
                            startActivity(toNextScreen);
                            AdManager.hideAltDialog();
                            Splash_Activity.fbInterstitialAd.show();
                        }
                    }, 2000);
                } else {
                    if (Splash_Activity.interstitialReady)
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() != null) openWithAd(toNextScreen);
                            }
                        }, 500);
                }
            } else if (Splash_Activity.adNetwork.equals("admob")) {
                // For AdMob, a non-null ad object is treated as ready to show.
                if (Splash_Activity.admobInterstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return;
                            startActivity(toNextScreen);
                            AdManager.hideAltDialog();
                            Splash_Activity.admobInterstitialAd.show(getActivity());
                        }
                    }, 2000);
                } else {
                    if (Splash_Activity.interstitialReady)
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() != null) openWithAd(toNextScreen);
                            }
                        }, 500);
                }
            }
        } else {
            // Without a ready interstitial there is no delay: the screen opens immediately and the
            // alt dialog is hidden here.
            startActivity(toNextScreen);
            AdManager.hideAltDialog();
        }
    }
}
