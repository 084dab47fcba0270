package app.fragments;

import androidx.annotation.NonNull;

import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Upcoming_Match;

import java.util.Objects;

/**
 * Result of the one-time upcoming fetch in MultiMatchFragment. Every outcome stops the spinner.
 */
public final class UpcomingMatchCallback implements o8.d_2<C_Crick_Get_Upcoming_Match> {
    public final MultiMatchFragment fragment;

    public UpcomingMatchCallback(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull o8.b_2<C_Crick_Get_Upcoming_Match> call,
                  @NonNull o8.a0_2<C_Crick_Get_Upcoming_Match> response) {
        try {
            Objects.requireNonNull(response.b);
        } catch (Exception e) {
        } finally {
            // Runs in finally, so a null b still stops the spinner. Nothing else in the response
            // is used.
            fragment.stopRefreshing(fragment.swipeRefreshLayout);
        }
    }

    @Override
    public void a(@NonNull o8.b_2<C_Crick_Get_Upcoming_Match> call, @NonNull Throwable t) {
        // Unlike UpcomingMatchFragment, no toast is shown here.
        fragment.stopRefreshing(fragment.swipeRefreshLayout);
    }
}
