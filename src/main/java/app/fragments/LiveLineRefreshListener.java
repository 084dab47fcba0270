/*
 * Handles pull-to-refresh on the live line screen. It sends one request for Start_Activity.matchId
 * through the owner's API service and hands the first returned live line, once parsed, to
 * owner.showLiveLine, which also stops the spinner. It works only through the owner's public
 * fields and methods and keeps no state beyond owner.
 */
package app.fragments;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.pribevex.cricketliveline.Model.GetMain_JsonData;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Live_Line;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveLineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The fragment whose views, helpers and spinner this listener drives. It is fixed at
     * construction.
     */
    public final LiveLineFragment owner;
    public LiveLineRefreshListener(LiveLineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        try {
            // Without an activity no request goes out. Without a network none goes out either,
            // and the indicator the pull started is stopped.
            if (owner.getActivity() != null) {
                if (owner.isNetworkAvailable()) {

                    HashMap<String, String> params = new HashMap<>();
                    // Same parameter as the fragment's poll: the match id as text under MatchId.
                    params.put("MatchId", "" + Start_Activity.matchId);
                    owner.createApiService().fetchLiveLine(params)
                            .enqueue(new Callback<ArrayList<C_Crick_Get_Live_Line>>() {
                                @Override
                                public void onResponse(Call<ArrayList<C_Crick_Get_Live_Line>> call, Response<ArrayList<C_Crick_Get_Live_Line>> response) {
                                    try {
                                        // Only code 200 enters; any other code stops the
                                        // indicator and shows api_error. An empty list or a null
                                        // body throws from get(0) into the catch, which stops the
                                        // indicator.
                                        if (response.code() == 200) {
                                            Gson parser = new Gson();
                                            C_Crick_Get_Live_Line liveLine = response.body().get(0);
                                            // jsonData carries a JSON string of its own, so Gson
                                            // parses it a second time into the fields that
                                            // showLiveLine writes.
                                            GetMain_JsonData liveLineData = parser.fromJson(liveLine.jsonData, GetMain_JsonData.class);
                                            owner.showLiveLine(liveLineData);
                                            return;
                                        }
                                        // The spinner is stopped before the toast is shown, so a
                                        // non-200 status does not leave it spinning.
                                        owner.stopRefreshing(owner.swipeRefreshLayout);
                                        owner.showToast(owner.activity, owner.getString(R.string.api_error));
                                    } catch (Exception e) {
                                        owner.stopRefreshing(owner.swipeRefreshLayout);
                                    }
                                }


                                @Override
                                public void onFailure(Call<ArrayList<C_Crick_Get_Live_Line>> call, Throwable e) {
                                    // On a network or conversion failure, the spinner stops and
                                    // the message is logged. The values on screen stay as they
                                    // were.
                                    owner.stopRefreshing(owner.swipeRefreshLayout);
                                    Log.e("onFailure ", "" + e.getMessage());
                                }

                            });

                } else {
                    owner.stopRefreshing(owner.swipeRefreshLayout);
                }
            }

        } catch (Exception e) {
            Log.d("", "");
        }
    }
}
