package app.fragments;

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
     * Dismisses the loading dialog and shows the inter_conn_weak text via z().
     */
    @Override
    public final void onFailure(Call<StatsMatch_Model> call, Throwable t) {
        fragment.hideLoadingDialog();
        fragment.showToast(fragment.activity, fragment.z(R.string.inter_conn_weak));
    }

    @Override
    public final void onResponse(Call<StatsMatch_Model> call, Response<StatsMatch_Model> response) {
        try {
            Objects.requireNonNull(response.body());
            // The body is not used; this always ends in the catch block below
            throw null;
        } catch (Exception e) {
            fragment.hideLoadingDialog();
        }
    }
}
