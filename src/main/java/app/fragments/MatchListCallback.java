package app.fragments;

import android.util.Log;

import androidx.annotation.NonNull;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Multi_match_Class;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles each poll response. The list is touched only when code() returns 200; any other value
 * leaves the list and the spinner as they are.
 */
public final class MatchListCallback implements Callback<ArrayList<C_Crick_Multi_match_Class>> {
    public final MultiMatchFragment fragment;

    public MatchListCallback(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ArrayList<C_Crick_Multi_match_Class>> call,
                  @NonNull Response<ArrayList<C_Crick_Multi_match_Class>> response) {
        try {
            if (response.code() == 200) {
                // The list is cleared before the size check, so an empty body still empties the shown
                // rows.
                fragment.matches.clear();
                if (response.body().size() > 0) {
                    fragment.matches.addAll(response.body());
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.stopRefreshing(fragment.swipeRefreshLayout);
            }
        } catch (Exception e) {
            Log.e("onFailure ", "" + e.getMessage());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ArrayList<C_Crick_Multi_match_Class>> call, @NonNull Throwable t) {
        // A failure only logs. Polling carries on a second later.
        Log.e("onFailure ", "" + t.getMessage());
    }
}
