/*
 * Gives MultiMatchFragment's upcomingRecycler a new MatchAdapter over the AllMatch list from the
 * one-time upcoming response, and stops the refresh indicator on success, empty body or failure.
 */
package app.fragments;

import androidx.annotation.NonNull;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Upcoming_Match;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpcomingMatchCallback implements Callback<C_Crick_Get_Upcoming_Match> {
    public final MultiMatchFragment fragment;

    public UpcomingMatchCallback(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<C_Crick_Get_Upcoming_Match> call,
                  @NonNull Response<C_Crick_Get_Upcoming_Match> response) {
        try {
            // A fresh adapter is built for each response instead of refilling a shared list, so
            // the matches field is never affected.
            fragment.upcomingRecycler.setAdapter(new MultiMatchFragment.MatchAdapter(fragment.getActivity(), response.body().AllMatch));
        } catch (Exception e) {
        } finally {
            // Runs in finally, so a null body still stops the spinner.
            fragment.stopRefreshing(fragment.swipeRefreshLayout);
        }
    }

    @Override
    public void onFailure(@NonNull Call<C_Crick_Get_Upcoming_Match> call, @NonNull Throwable t) {
        // A failure only stops the indicator, with no toast and no change to the recycler.
        fragment.stopRefreshing(fragment.swipeRefreshLayout);
    }
}
