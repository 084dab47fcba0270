/*
 * Handles MatchStatsFragment's stats response by joining the model's non-null fields into one
 * labelled text block, writing it to matchDetail and showing either mainLy or noDataLy. In
 * onFailure and in both paths of onResponse, the loading dialog is dismissed.
 */
package app.fragments;

import android.view.View;

import com.pribevex.cricketliveline.Model.StatsMatch_Model;
import com.pribevex.cricketliveline.R;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatsCallback implements Callback<StatsMatch_Model> {
    public final MatchStatsFragment fragment;

    public StatsCallback(MatchStatsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses the loading dialog and, while the fragment is attached, shows the inter_conn_weak
     * text.
     */
    @Override
    public final void onFailure(Call<StatsMatch_Model> call, Throwable t) {
        fragment.hideLoadingDialog();
        fragment.showToast(fragment.activity, fragment.activity.getString(R.string.inter_conn_weak));
    }

    @Override
    public final void onResponse(Call<StatsMatch_Model> call, Response<StatsMatch_Model> response) {
        try {
            // A missing body makes requireNonNull throw, so the catch only closes the dialog and
            // leaves both layouts as they were.
            StatsMatch_Model stats = Objects.requireNonNull(response.body());
            StringBuilder detail = new StringBuilder();
            // Each row pairs a label with a field. Null fields are skipped, and a newline goes
            // before every row except the first. Example: Series "A", Venue null, Toss "B" gives
            // "Series: A\nToss: B".
            String[][] rows = {{"Series", stats.Series}, {"Venue", stats.Venue}, {"Toss", stats.Toss},
                    {"Date", stats.Date}, {"Umpires", stats.Umpires}};
            for (String[] row : rows) {
                if (row[1] != null) {
                    detail.append(detail.length() == 0 ? "" : "\n").append(row[0]).append(": ").append(row[1]);
                }
            }
            fragment.matchDetail.setText(detail);
            // When all five fields are null the text is empty, so noDataLy is shown and mainLy
            // hidden.
            fragment.mainLy.setVisibility(detail.length() == 0 ? View.GONE : View.VISIBLE);
            fragment.noDataLy.setVisibility(detail.length() == 0 ? View.VISIBLE : View.GONE);
            fragment.hideLoadingDialog();
        } catch (Exception e) {
            fragment.hideLoadingDialog();
        }
    }
}
