/*
 * Shows the live scorecard of the match whose url is in AppState.value. With a network,
 * onCreateView binds the views, creates four item lists shared with their adapters, and either
 * posts a RefreshRunnable and enables pull-to-refresh or runs fetchScorecard once; without a
 * network it shows only a blocking dialog. fetchScorecard posts a JSON body through the fragment's
 * Volley queue, and its response listener parses the scorecard, batting, bowling, basic info,
 * commentaries, recent balls and match details into those lists and views. The fields retryCount,
 * quietRefresh, autoRefresh and errorShown carry state between onCreateView, fetchScorecard and
 * its two listeners. onDestroyView clears pending handler work and stops the queue.
 */
package app.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.livescore.BatsmenAdapter;
import ui.livescore.BowlersAdapter;
import ui.livescore.CommentariesAdapter;
import ui.livescore.RecentAdapter;
import com.bumptech.glide.Glide;
import com.pribevex.cricketliveline.Model.BatmenItems_Model;
import com.pribevex.cricketliveline.Model.BowlerItem_Model;
import com.pribevex.cricketliveline.Model.CommentariesItems_Model;
import com.pribevex.cricketliveline.Model.RecentItems_Model;
import com.pribevex.cricketliveline.R;
import app.ui.AppState;
import app.ui.AnimationUtils2;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import requests.ScoreRequest;
import utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to show score card.
 */
public class LiveScoreFragment extends androidx.fragment.app.Fragment {
    /**
     * Set from AppState.value in onCreateView, but only when a network was available, and sent as
     * the "url" field of every request body.
     */
    public String url;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView teamOneImage, teamTwoImage;
    public TextView teamOneNameText, teamTwoNameText;
    public TextView teamOneScoreText, teamTwoScoreText;
    public TextView statusText, statusNoteText;
    public TextView partnershipText, crrText;
    public TextView venueText, tossText;
    public TextView seriesNameText, noLiveText;
    public TextView recentEmptyText, commentariesEmptyText;
    public RecentAdapter recentAdapter;
    public CommentariesAdapter commentariesAdapter;
    public RecyclerView recentRecycler, commentariesRecycler;
    public ArrayList<RecentItems_Model> recentItems;
    public ArrayList<CommentariesItems_Model> commentariesItems;
    public BatsmenAdapter battingAdapter;
    public BowlersAdapter bowlingAdapter;
    public RecyclerView battingRecycler, bowlingRecycler;
    public ArrayList<BatmenItems_Model> battingItems;
    public ArrayList<BowlerItem_Model> bowlingItems;
    public LinearLayout liveStatusView;
    public ProgressBar progressBar;
    /**
     * Set from AppState.initialized in onCreateView. When true, a successful response with a run
     * rate hides liveStatusView again after the Live check has shown it.
     */
    public boolean autoRefresh;
    /**
     * fetchScorecard hides the swipe layout only while this is 0, and the response listener writes
     * team and series names only while it is below 10.
     */
    public int retryCount = 0;
    /**
     * errorShown starts as AppState.initialized and is set true by the error listener.
     * quietRefresh makes fetchScorecard hide the progress bar right after showing it.
     */
    public boolean errorShown = false, quietRefresh = false;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment. onDestroyView removes its what-0 messages.
     */
    public final Handler handler = new Handler();
    /**
     * Stays null when onCreateView found no network, which is why onDestroyView checks it before
     * stopping.
     */
    public RequestQueue requestQueue;
    public View rootView;

    /**
     * With no network only the dialog is built, and the views, lists, adapters and queue stay
     * null, so the rest of the fragment relies on the network branch having run first.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crick_main_frag_live_score, container, false);
        // The network check runs once per view creation. Losing the connection later is reported
        // only through the request's error listener.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            liveStatusView = rootView.findViewById(R.id.liveStatusView);
            url = AppState.value;
            requestQueue = Volley.newRequestQueue(getContext());
            statusText = rootView.findViewById(R.id.fragment_live_score_status);
            teamOneNameText = rootView.findViewById(R.id.fragment_live_score_teamName1);
            teamOneScoreText = rootView.findViewById(R.id.fragment_live_score_teamScore1);
            teamTwoNameText = rootView.findViewById(R.id.fragment_live_score_teamName2);
            teamTwoScoreText = rootView.findViewById(R.id.fragment_live_score_teamScore2);
            statusNoteText = rootView.findViewById(R.id.fragment_live_score_status_note);
            teamOneImage = rootView.findViewById(R.id.fragment_live_score_image1);
            teamTwoImage = rootView.findViewById(R.id.fragment_live_score_image2);
            battingRecycler = rootView.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
            bowlingRecycler = rootView.findViewById(R.id.fragment_live_score_bowlering_recyclerview);
            recentRecycler = rootView.findViewById(R.id.fragment_live_score_recent_recyclerview);
            commentariesRecycler = rootView.findViewById(R.id.fragment_live_score_commentaries_recyclerview);
            partnershipText = rootView.findViewById(R.id.fragment_live_score_current_partnership);
            crrText = rootView.findViewById(R.id.fragment_live_score_crr);
            venueText = rootView.findViewById(R.id.fragment_live_score_venue);
            tossText = rootView.findViewById(R.id.fragment_live_score_toss);
            progressBar = rootView.findViewById(R.id.progressBar);
            NestedScrollView mainScrollView = rootView.findViewById(R.id.fragment_live_score_main);
            seriesNameText = rootView.findViewById(R.id.fragment_live_score_series_name);
            noLiveText = rootView.findViewById(R.id.fragment_live_score_series_no_live);
            LinearLayout mainBackgroundContainer = rootView.findViewById(R.id.testingLinear);
            swipeRefresh = rootView.findViewById(R.id.fragment_live_score_refresh);
            recentEmptyText = rootView.findViewById(R.id.fragment_live_score_recent_text);
            commentariesEmptyText = rootView.findViewById(R.id.fragment_live_score_commentaries_text);
            getContext();
            battingItems = new ArrayList<>();
            bowlingItems = new ArrayList<>();
            recentItems = new ArrayList<>();
            // The four lists are created once per view. fetchScorecard and its listener only clear
            // and refill them.
            commentariesItems = new ArrayList<>();
            // The fetch only clears and refills these list objects and never reassigns them. A
            // change to the lists reaches the adapters through notifyDataSetChanged().
            battingAdapter = new BatsmenAdapter(battingItems);
            bowlingAdapter = new BowlersAdapter(bowlingItems);
            recentAdapter = new RecentAdapter(recentItems);
            commentariesAdapter = new CommentariesAdapter(commentariesItems);
            battingRecycler.setHasFixedSize(true);
            bowlingRecycler.setHasFixedSize(true);
            recentRecycler.setHasFixedSize(true);
            commentariesRecycler.setHasFixedSize(true);
            battingRecycler.setLayoutManager(new LinearLayoutManager(1));
            bowlingRecycler.setLayoutManager(new LinearLayoutManager(1));
            recentRecycler.setLayoutManager(new LinearLayoutManager(0));
            commentariesRecycler.setLayoutManager(new LinearLayoutManager(1));
            // Both flags copy AppState.initialized. When it is true, a RefreshRunnable is posted
            // 100 ms later and pulls go to RefreshListener; when false, pulling is disabled and a
            // single fetch starts at once.
            autoRefresh = AppState.initialized;
            errorShown = AppState.initialized;
            if (AppState.initialized) {
                handler.postDelayed(new RefreshRunnable(this), 100L);
                swipeRefresh.setOnRefreshListener(new RefreshListener(this));
            } else {
                swipeRefresh.setEnabled(false);
                fetchScorecard();
            }
        } else {
            // The dialog cannot be cancelled, so OK is the only way out, and its listener finishes
            // the host activity. rootView is still returned with its views unbound.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("No Internet Connection!");
            builder.setMessage("You need to have Mobile Data or wifi to use this application!");
            builder.setCancelable(false);
            builder.setNegativeButton("OK", new FinishOnClickListener(this));
            builder.show();
        }
        return rootView;
    }

    /**
     * Sets M and removes what-0 messages from handler. Runnables queued by postDelayed carry what
     * 0, so a pending RefreshRunnable is dropped too. The request queue made in onCreateView is
     * stopped, which ends its worker threads.
     */
    @Override
    public final void onDestroyView() {
        M = true;
        handler.removeMessages(0);
        // requestQueue is null when the view was created without a network.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Requests the scorecard for url. Batting, bowling and commentary rows are cleared before
     * sending, but recent rows only when a response arrives, so after a failure only the recent
     * row list keeps its rows. When getActivity() is null nothing is sent, and the progress bar stays
     * visible unless quietRefresh is set.
     */
    public final void fetchScorecard() {
        // The three lists are emptied here, but their adapters are notified only in the response
        // listener.
        progressBar.setVisibility(View.VISIBLE);
        battingItems.clear();
        bowlingItems.clear();
        commentariesItems.clear();
        // On a fetch with retryCount 0 the whole swipe layout is hidden until the response or
        // error listener changes its visibility.
        if (retryCount == 0) {
            swipeRefresh.setVisibility(View.GONE);
        }
        // With quietRefresh true, the bar made visible two statements above is hidden again before
        // the request is built, so the refresh runs without it.
        if (quietRefresh) {
            progressBar.setVisibility(View.GONE);
        }
        // With no activity, nothing is sent and no listener runs, so the swipe layout hidden above
        // stays hidden.
        if (getActivity() != null) {
            // JSONObject.put throws only for a null name or a non-finite number, and neither is
            // possible with these literal names and string values.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", url);
                jsonObject.put("key", "123456789");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request goes to AnimationUtils2.detailsPath with the body built above. The
            // response arrives as an Object and is cast to JSONObject in the listener.
            ScoreRequest jsonObjReq = new ScoreRequest(AnimationUtils2.detailsPath, jsonObject, new Response.Listener() {
                @Override
                public final void onResponse(Object response) {
                    // Any missing key or wrong type throws JSONException and skips every later
                    // update. Then the pull animation ends, and the swipe layout is shown with what
                    // was filled in so far.
                    JSONObject responseObj = (JSONObject) response;
                    try {
                        // Recent rows are emptied only here, at response time, and the adapter is
                        // told at once, so the strip is empty while the rest is parsed.
                        recentItems.clear();
                        recentAdapter.notifyDataSetChanged();
                        JSONObject scoreboardObj = responseObj.getJSONObject("scorecard");
                        // Html.fromHtml turns markup in the text into styled text, and
                        // String.valueOf flattens it back to plain characters. Every getString in
                        // this block throws if its key is missing, so one absent field skips all
                        // later updates.
                        String title = String.valueOf(Html.fromHtml(scoreboardObj.getString("title")));
                        String status = scoreboardObj.getString("status");
                        String teamOneImg = scoreboardObj.getString("image1");
                        String teamOneName = scoreboardObj.getString("shortName1");
                        String teamOneScore = String.valueOf(Html.fromHtml(scoreboardObj.getString("teamScore1")));
                        String teamTwoImg = scoreboardObj.getString("image2");
                        String teamTwoName = scoreboardObj.getString("shortName2");
                        String teamTwoScore = String.valueOf(Html.fromHtml(scoreboardObj.getString("teamScore2")));
                        String statusNote = scoreboardObj.getString("status_note");
                        String seriesName = String.valueOf(Html.fromHtml(scoreboardObj.getString("seriesName")));
                        // Example: with retryCount 10 or more, the names and series text keep
                        // their earlier values, while status, scores and lists are still
                        // refreshed.
                        if (retryCount < 10) {
                            teamOneNameText.setText(teamOneName);
                            teamTwoNameText.setText(teamTwoName);
                            seriesNameText.setText(seriesName);
                        }
                        statusText.setText(status);
                        // When getActivity() is null at response time only names and status are updated.
                        // Images, scores, lists and venue are skipped and the progress bar is left
                        // as it was.
                        if (getActivity() != null) {
                            // Glide shows flag12 until each team image loads, and keeps it if the
                            // load fails.
                            Glide.with(getContext()).load(teamOneImg).placeholder(R.drawable.flag12).into(teamOneImage);
                            Glide.with(getContext()).load(teamTwoImg).placeholder(R.drawable.flag12).into(teamTwoImage);
                            teamOneScoreText.setText(teamOneScore);
                            teamTwoScoreText.setText(teamTwoScore);
                            statusNoteText.setText(statusNote);
                            seriesNameText.setSelected(true);
                            // The comparison is exact and case-sensitive, so any other status
                            // text, such as "live", takes the not-live branch and is copied into
                            // noLiveText.
                            if (status.equals("Live")) {
                                liveStatusView.setVisibility(View.VISIBLE);
                                noLiveText.setText("");
                            } else {
                                liveStatusView.setVisibility(View.GONE);
                                noLiveText.setText(status);
                            }
                            // Each entry must hold all six string fields. One missing field throws
                            // and leaves a partly filled batting list.
                            JSONArray batsmenArray = responseObj.getJSONArray("batting");
                            BatmenItems_Model batsmenItem;
                            for (int i = 0; i < batsmenArray.length(); i++) {
                                JSONObject batsmenObject = batsmenArray.getJSONObject(i);
                                batsmenItem = new BatmenItems_Model(
                                        batsmenObject.getString("batsmen"),
                                        batsmenObject.getString("r"),
                                        batsmenObject.getString("b"),
                                        batsmenObject.getString("4s"),
                                        batsmenObject.getString("6s"),
                                        batsmenObject.getString("sr"));
                                battingItems.add(batsmenItem);
                            }
                            // An empty array still yields one "Player" row of zeros, so after a
                            // successful parse the batting list is never empty.
                            if (batsmenArray.length() == 0) {
                                battingItems.add(new BatmenItems_Model("Player", "0", "0", "0", "0", "0"));
                            }
                            // The same adapter object is set again on each response, and the
                            // notify that follows makes the view read the refilled list.
                            battingRecycler.setAdapter(battingAdapter);
                            battingAdapter.notifyDataSetChanged();
                            // The key is read exactly as spelled here, so the response must use
                            // that spelling.
                            JSONArray bowlerArray = responseObj.getJSONArray("bowlerling");
                            for (int i = 0; i < bowlerArray.length(); i++) {
                                JSONObject bowlerObject = bowlerArray.getJSONObject(i);
                                BowlerItem_Model bowlerItem = new BowlerItem_Model(
                                        bowlerObject.getString("bowlerName"),
                                        bowlerObject.getString("o"),
                                        bowlerObject.getString("m"),
                                        bowlerObject.getString("r"),
                                        bowlerObject.getString("w"),
                                        bowlerObject.getString("econ"));
                                bowlingItems.add(bowlerItem);
                            }
                            if (bowlerArray.length() == 0) {
                                bowlingItems.add(new BowlerItem_Model("Player", "0", "0", "0", "0", "0"));
                            }
                            bowlingRecycler.setAdapter(bowlingAdapter);
                            bowlingAdapter.notifyDataSetChanged();
                            // With no batting and no bowling data, both the live view and the
                            // no-live text are hidden whatever the status says; a later finished
                            // match shows the no-live text again.
                            if (batsmenArray.length() == 0 && bowlerArray.length() == 0) {
                                liveStatusView.setVisibility(View.GONE);
                                noLiveText.setVisibility(View.GONE);
                            } else if (status.equals("Live")) {
                                liveStatusView.setVisibility(View.VISIBLE);
                                noLiveText.setText("");
                            } else {
                                liveStatusView.setVisibility(View.GONE);
                                noLiveText.setVisibility(View.VISIBLE);
                                noLiveText.setText(status);
                            }
                            // getString returns the text "null" for a JSON null, so the check
                            // below also catches a run rate sent as null.
                            JSONObject basicInfoObject = responseObj.getJSONObject("basic_info");
                            String basicInfoPartnership = basicInfoObject.getString("current_partnership");
                            String basicInfoCrr = basicInfoObject.getString("crr");
                            // Example: crr "" or null takes this branch. Partnership and run rate
                            // are blanked, and the commentaries and recent lists stay empty from
                            // the earlier clears.
                            if (basicInfoCrr.equals("null") || basicInfoCrr.isEmpty()) {
                                partnershipText.setText("");
                                crrText.setText("");
                                // Without a run rate the commentaries and recent balls are not listed
                                responseObj.getJSONArray("commentaries_info");
                                commentariesRecycler.setAdapter(commentariesAdapter);
                                commentariesAdapter.notifyDataSetChanged();
                                commentariesItems.size();
                                responseObj.getJSONArray("recent_info");
                                recentRecycler.setAdapter(recentAdapter);
                                recentAdapter.notifyDataSetChanged();
                                recentItems.size();
                                // Venue and toss are read in both branches. A missing
                                // matchDtls_info skips the swipe and progress updates that follow,
                                // and the catch block handles them instead.
                                JSONObject matchDetailsObject = responseObj.getJSONObject("matchDtls_info");
                                String matchDetailsVenue = matchDetailsObject.getString("venue");
                                String matchDetailsToss = matchDetailsObject.getString("toss");
                                venueText.setText("Venue: " + matchDetailsVenue);
                                tossText.setText(Html.fromHtml(matchDetailsToss));
                                // Ending the pull animation, showing the layout and hiding the bar
                                // happen only once every field has parsed; a failed parse does the
                                // same three steps in the catch.
                                swipeRefresh.setRefreshing(false);
                                swipeRefresh.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            } else {
                                partnershipText.setText(basicInfoPartnership);
                                crrText.setText(basicInfoCrr);
                                // Each commentary entry needs score, ovb and text strings.
                                JSONArray commentariesArray = responseObj.getJSONArray("commentaries_info");
                                for (int i = 0; i < commentariesArray.length(); i++) {
                                    JSONObject commentariesObject = commentariesArray.getJSONObject(i);
                                    CommentariesItems_Model commentariesItem = new CommentariesItems_Model(
                                            commentariesObject.getString("score"),
                                            commentariesObject.getString("ovb"),
                                            commentariesObject.getString("text"));
                                    commentariesItems.add(commentariesItem);
                                }
                                commentariesRecycler.setAdapter(commentariesAdapter);
                                commentariesAdapter.notifyDataSetChanged();
                                // The empty-text view is shown only when the array had no rows,
                                // because the list was cleared in fetchScorecard before the
                                // request.
                                if (commentariesItems.size() != 0) {
                                    commentariesEmptyText.setVisibility(View.GONE);
                                } else {
                                    commentariesEmptyText.setVisibility(View.VISIBLE);
                                }
                                // Each recent entry needs an rcnt string. The strip list was
                                // cleared at the start of this response, so it holds only this
                                // response's balls.
                                JSONArray recentArray = responseObj.getJSONArray("recent_info");
                                for (int i = 0; i < recentArray.length(); i++) {
                                    JSONObject recentObject = recentArray.getJSONObject(i);
                                    RecentItems_Model recentItem = new RecentItems_Model(
                                        recentObject.getString("rcnt"));
                                    recentItems.add(recentItem);
                                }
                                recentRecycler.setAdapter(recentAdapter);
                                recentAdapter.notifyDataSetChanged();
                                if (recentItems.size() != 0) {
                                    recentEmptyText.setVisibility(View.GONE);
                                } else {
                                    recentEmptyText.setVisibility(View.VISIBLE);
                                }
                                JSONObject matchDetailsObject = responseObj.getJSONObject("matchDtls_info");
                                String matchDetailsVenue = matchDetailsObject.getString("venue");
                                String matchDetailsToss = matchDetailsObject.getString("toss");
                                venueText.setText("Venue: " + matchDetailsVenue);
                                tossText.setText(Html.fromHtml(matchDetailsToss));
                                swipeRefresh.setRefreshing(false);
                                swipeRefresh.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                // Example: with autoRefresh true and status "Live" with players
                                // listed, liveStatusView is made visible above and hidden again
                                // here.
                                if (autoRefresh) {
                                    liveStatusView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure keeps whatever was set before the failing field, and the
                        // swipe layout is shown so the user can pull again.
                        e.printStackTrace();
                        swipeRefresh.setRefreshing(false);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public final void onErrorResponse(VolleyError error) {
                    // With getActivity() non-null, a request error shows a toast and calls onBackPressed on
                    // it. It then hides both the swipe layout and the progress bar and sets
                    // errorShown.
                    error.printStackTrace();
                    // The toast and back press happen only while an activity is attached. The
                    // views are hidden and errorShown is set in either case.
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
                        getActivity().onBackPressed();
                    }
                    swipeRefresh.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorShown = true;
                }
            });
            // Sent through the queue made in onCreateView, which onDestroyView stops.
            requestQueue.add(jsonObjReq);
        }
    }
}
