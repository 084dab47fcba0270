/*
 * Shows a list of matches that is re-fetched every second, plus a second list of upcoming matches
 * fetched once. onCreateView may show an ad dialog, builds both RecyclerViews, starts polling and
 * enqueues the upcoming request. The public fields are shared state. MatchListCallback clears and
 * refills matches and then notifies adapter. UpcomingMatchCallback puts a new MatchAdapter on
 * upcomingRecycler. MatchItemClickListener reads matches at the tapped position. Polling runs on a
 * single-thread scheduled executor that onCreateView and onResume start and onPause shuts down.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.ui.RecyclerTouchListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Upcoming_Match;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Multi_match_Class;
import com.pribevex.cricketliveline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import soup.neumorphism.NeumorphCardView;

import com.pribevex.cricketliveline.Network.Api_Call;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiMatchFragment extends BaseFragment {
    public View rootView;
    public RecyclerView matchesRecycler, upcomingRecycler;
    public MatchAdapter adapter;
    public ArrayList<C_Crick_Multi_match_Class> matches;
    /**
     * Starts at 1 and is redrawn in onCreateView only when interstitialChance is not 1. The ad
     * dialog appears only when it ends up equal to 1.
     */
    public int rand = 1;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Both are null while no poll is scheduled. startPolling sets them together and onPause nulls
     * the executor, so pollExecutor == null is the test for whether polling is running.
     */
    public ScheduledExecutorService pollExecutor;
    public ScheduledFuture<?> pollTask;
    /**
     * Written by MatchItemClickListener just before it reads that row from matches to fill the
     * Intent extras.
     */
    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crick_act_multiple_match, container, false);
        // An ID that is null, empty or the literal text "null" counts as absent. A usable Facebook
        // ID always takes the first branch, and the AdMob branch is tried only when it is absent.
        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            AdManager.showDialog(getActivity());
            AdManager.loadFacebookNativeAd(getActivity());
        } else if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {
            // interstitialChance must be at least 1 here, as nextInt throws for a bound below 1.
            // With a value of 4, rand is drawn from 1 to 4, so the dialog shows on about one view
            // creation in four. With a value of 1, no draw is made and rand keeps its current
            // value.
            if(Splash_Activity.interstitialChance!=1){
                Random r = new Random();
                rand = r.nextInt(Splash_Activity.interstitialChance) + 1;
            }
            if(rand==1) {
                AdManager.showDialog(getActivity());
                AdManager.loadAdmobSmallNative(getActivity());
            }
        }
        // The adapter keeps this same list object, and MatchListCallback clears and refills it in
        // place. Assigning a new list to matches later would leave the adapter showing the old
        // one.
        matches = new ArrayList<>();

        upcomingRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());
        matchesRecycler = rootView.findViewById(R.id.recyclerMatches);
        adapter = new MatchAdapter(getActivity(), matches);
        matchesRecycler.setAdapter(adapter);
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchesRecycler.addItemDecoration(new m_2(getActivity()));
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());
        // A tap goes to MatchItemClickListener, which starts Start_Activity with the row's
        // MatchId, Title, MatchType and Format.
        matchesRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), matchesRecycler, new MatchItemClickListener(this)));
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
        // The pull gesture is turned off, so this layout is driven only from code through
        // startRefreshing and stopRefreshing.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        startRefreshing(swipeRefreshLayout);
        // The first poll has zero delay, so a request goes out at once. onResume calls
        // startPolling again, and its null check keeps that from creating a second executor.
        startPolling();
        this.hideLoadingDialog();

        // Upcoming one-time fetch
        try {
            // Runs once per view creation. Its result goes only to upcomingRecycler, through
            // UpcomingMatchCallback, and never touches the polled matches list.
            if (getActivity() != null && isNetworkAvailable()) {
                startRefreshing(swipeRefreshLayout);
                Api_Call apiService = createApiService();
                Call<C_Crick_Get_Upcoming_Match> call = apiService.getUpcomingMatches();
                call.enqueue(new UpcomingMatchCallback(this));
            }
        } catch (Exception e) { android.util.Log.d("",""); }

        return rootView;
    }

    @Override
    public void onPause() {
        M = true;
        // cancel(true) interrupts a poll that is already running. An executor that has been shut
        // down accepts no new tasks, so the field is nulled to let startPolling build a fresh one
        // on resume.
        if (pollExecutor != null) { pollTask.cancel(true); pollExecutor.shutdownNow(); pollExecutor = null; }
    }

    @Override public void onResume() { startPolling(); M = true; }

    public final void startPolling() {
        try {
            if (pollExecutor == null) {
                pollExecutor = Executors.newSingleThreadScheduledExecutor();
                // At a fixed rate of one second, runs start at 0 s, 1 s, 2 s and so on. Each run
                // enqueues a new request without waiting for earlier ones, so several can be in
                // flight at once. Every 200 response then replaces the whole list.
                pollTask = pollExecutor.scheduleAtFixedRate(this::pollOnce, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) { android.util.Log.d("",""); }
    }

    /**
     * Runs on the executor thread. It must not throw, because with scheduleAtFixedRate an escaping
     * exception cancels every later run. The offline toast is posted to the main thread, as a
     * toast needs a looper.
     */
    private void pollOnce() {
        try {
            if (isNetworkAvailable()) {
                Api_Call apiService = createApiService();
                Call<ArrayList<C_Crick_Multi_match_Class>> call = apiService.getMultiMatches();
                call.enqueue(new MatchListCallback(this));
            } else {
                // While offline, this posts a toast once per second.
                rootView.post(() -> Toast.makeText(rootView.getContext(), "No network connection", Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) { android.util.Log.d("",""); }
    }


    // Adapter, also used by UpcomingMatchFragment
    public static final class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
        /**
         * Holds the list it is given, with no copy. For MultiMatchFragment this is the list that
         * MatchListCallback refills. Both upcoming callbacks pass each response's AllMatch
         * instead.
         */
        public ArrayList matches;
        public MatchAdapter(Context ctx, ArrayList matches) {
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            new ArrayList<>();
            this.matches = matches;
        }

        @NonNull @Override public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_adpter_live_matches_new_01, parent, false);
            return new MatchViewHolder(v);
        }

        @Override public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
            try {
                // The list is raw, so each element is cast here. A wrong element type, or a null
                // field used below, throws into the catch, and the row is bound only up to the
                // failing step.
                C_Crick_Multi_match_Class match = (C_Crick_Multi_match_Class) matches.get(position);
                // A match not started yet shows the s1 arrangement, without scores, overs and
                // rates; the others show s. Only a live match shows the live mark.
                boolean upcoming = match.MatchType.equals("Upcoming");
                holder.s.setVisibility(upcoming ? View.GONE : View.VISIBLE);
                holder.s1.setVisibility(upcoming ? View.VISIBLE : View.GONE);
                holder.rateLL.setVisibility(upcoming ? View.GONE : View.VISIBLE);
                // With "Live", s, rateLL and the animation view are shown and s1 is hidden. With
                // "Upcoming", s1 is shown while s, rateLL and the animation view are hidden. Any
                // other value looks like "Live" but without the animation view.
                holder.animationView.setVisibility(match.MatchType.equals("Live") ? View.VISIBLE : View.GONE);
                holder.liveTxt.setText(match.MatchType);
                holder.txtTitle.setText(match.Title);
                holder.txtTime.setText(match.MatchTime);
                holder.txtResult.setText(match.Result);
                Context ctx = holder.itemView.getContext();
                // Upcoming rows fill the _new team names and the CircleImageView logos. Other rows
                // fill the plain team names, the flag images, and both sides' score, overs and
                // rate. Glide shows flag12 until each image loads.
                if (upcoming) {
                    holder.txtLeftSideTeamNew.setText(match.TeamA);
                    holder.txtRightSideTeamNew.setText(match.TeamB);
                    Glide.with(ctx).load(match.TeamAImage).placeholder(R.drawable.flag12).into(holder.teamImage1);
                    Glide.with(ctx).load(match.TeamBImage).placeholder(R.drawable.flag12).into(holder.teamImage2);
                } else {
                    holder.txtLeftSideTeam.setText(match.TeamA);
                    holder.txtRightSideTeam.setText(match.TeamB);
                    Glide.with(ctx).load(match.TeamAImage).placeholder(R.drawable.flag12).into(holder.team1Flag);
                    Glide.with(ctx).load(match.TeamBImage).placeholder(R.drawable.flag12).into(holder.team2Flag);
                    holder.scoreA.setText(match.ScoreA);
                    holder.scoreB.setText(match.ScoreB);
                    holder.overs.setText(match.OversA);
                    holder.oversB.setText(match.OversB);
                    holder.rate.setText(match.RateA);
                    holder.rate2.setText(match.RateB);
                }
            } catch (Exception e) { android.util.Log.d("",""); }
        }

        /**
         * The count is read from the held list, so it follows clears and refills once
         * notifyDataSetChanged is called.
         */
        @Override public int getItemCount() { return matches.size(); }
        @Override public long getItemId(int position) { return position; }
        /**
         * Using the position as the view type gives every row its own type. Holders are pooled by
         * type, so a holder is reused only for the same position; for example, row 3's holder is
         * never rebound to row 7.
         */
        @Override public int getItemViewType(int position) { return position; }

        public final class MatchViewHolder extends RecyclerView.ViewHolder {
            public View borderView;
            public NeumorphCardView homeCard;
            public TextView txtTime, txtResult, liveTxt, txtTitle, scoreA, scoreB, rate, rate2, overs, oversB;
            public TextView txtLeftSideTeam, txtLeftSideTeamNew, txtRightSideTeam, txtRightSideTeamNew;
            public ImageView team1Flag, team2Flag, vs, vs1;
            public LinearLayout rateLL, s, s1, lll, lll1, animationView;
            public RelativeLayout rootT2s;
            public LottieAnimationView anim;
            public CircleImageView teamImage1, teamImage2;

            public MatchViewHolder(View itemView) {
                super(itemView);
                homeCard = itemView.findViewById(R.id.home_card);
                txtTime = itemView.findViewById(R.id.txtTime);
                // Setting the selected state is what lets a TextView with marquee ellipsizing
                // scroll its text. Whether it scrolls depends on the layout.
                txtTime.setSelected(true);
                txtResult = itemView.findViewById(R.id.txtResult);
                borderView = itemView.findViewById(R.id.view_border);
                rateLL = itemView.findViewById(R.id.rateLL);
                liveTxt = itemView.findViewById(R.id.liveTxt);
                txtTitle = itemView.findViewById(R.id.txtTitle);
                scoreA = itemView.findViewById(R.id.scorea);
                scoreB = itemView.findViewById(R.id.scoreb);
                rate = itemView.findViewById(R.id.rate);
                rate2 = itemView.findViewById(R.id.rate2);
                overs = itemView.findViewById(R.id.overs);
                oversB = itemView.findViewById(R.id.oversb);
                txtLeftSideTeam = itemView.findViewById(R.id.txtLeftSideTeam);
                txtLeftSideTeamNew = itemView.findViewById(R.id.txtLeftSideTeam_new);
                txtRightSideTeam = itemView.findViewById(R.id.txtRightSideTeam);
                txtRightSideTeamNew = itemView.findViewById(R.id.txtRightSideTeam_new);
                team1Flag = itemView.findViewById(R.id.leftSideTeamImg);
                team2Flag = itemView.findViewById(R.id.rightSideTeamImg);
                s = itemView.findViewById(R.id.s);
                s1 = itemView.findViewById(R.id.s1);
                rootT2s = itemView.findViewById(R.id.root_t2s);
                lll = itemView.findViewById(R.id.lll);
                lll1 = itemView.findViewById(R.id.lll1);
                vs = itemView.findViewById(R.id.vs);
                vs1 = itemView.findViewById(R.id.vs1);
                animationView = itemView.findViewById(R.id.animationView);
                anim = itemView.findViewById(R.id.anim);
                teamImage1 = itemView.findViewById(R.id.leftSideTeamImg_new);
                teamImage2 = itemView.findViewById(R.id.rightSideTeamImg_new);
            }
        }
    }
}
