/*
 * Fetches match scores over Volley and lists them in a RecyclerView. When the network check
 * passes, onCreate reads a stored key, sets up the progress HUD and views, and calls loadScores,
 * which posts that key as unique_key. ScoreResponseHandler parses the "score" array into the
 * shared matches list, formats each timestamp with formatMatchDate and binds a new
 * LiveScoreAdapter. Pull-to-refresh sends the same request again with status "1". Row clicks reach
 * this activity back through that handler, wrapped in a ScoreClickListener.
 */
package com.pribevex.cricketliveline.Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pribevex.cricketliveline.Model.HomeLiveScore_Model;
import com.pribevex.cricketliveline.R;

import ui.livescore.FinishActivityListener;

import base.BaseActivity;

import checks.ArgumentChecks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import requests.ScoreRequest;

import utils.NetworkUtils;

public class C_Pre_MatchLive_ScoreActivity extends BaseActivity {

    public RecyclerView scoreRecyclerView;
    public RequestQueue requestQueue;
    /**
     * The same list object is handed to the adapter as its items, and row clicks read it by
     * adapter position, so all three must stay in step.
     */
    public ArrayList matches;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noMatchText;
    public LiveScoreAdapter adapter;
    public KProgressHUD progressHud;
    public SharedPreferences prefs;
    /**
     * Read once in onCreate and reused by every refresh, so a key stored later is not picked up
     * until the activity is recreated.
     */
    public String pointTableKey;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crick_act_main_live_score);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Goes through the overridden onBackPressed, which just calls finish().
                onBackPressed();
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        // Prefs, HUD, views and the list are set up only in this branch, and loadScores is called
        // only here. The offline branch leaves them null.
        if (NetworkUtils.isNetworkAvailable(this)) {
            prefs = getSharedPreferences("com.live.scrore.ipl.livecricket", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // With no stored key this is the four-letter string "null", which is sent unchanged as
            // unique_key.
            pointTableKey = prefs.getString("point_table_key","null");

            // Progress HUD: black window, cancellable, animation speed 2, dim amount 0.5
            KProgressHUD hud = new KProgressHUD(C_Pre_MatchLive_ScoreActivity.this);
            hud.g = getResources().getColor(R.color.black);
            hud.b();
            hud.f.setCancelable(true);
            hud.f.setOnCancelListener(null);
            hud.a = 2;
            hud.d = 0.5F;
            progressHud = hud;

            swipeRefresh = findViewById(R.id.pullToRefresh);
            scoreRecyclerView = findViewById(R.id.homeScoreRecyclerView);
            noMatchText = findViewById(R.id.noLiveMatch);

            matches = new ArrayList();
            // Status "0" marks the first load, which shows the progress HUD.
            loadScores(pointTableKey,"0");

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Status "1" dismisses the HUD instead, since the swipe layout shows its own
                    // spinner.
                    loadScores(pointTableKey,"1");
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection!");
            builder.setMessage("You need to have Mobile Data or wifi to use this application!");
            builder.setCancelable(false);
            // The dialog cannot be dismissed by back or an outside tap, so its OK button is the
            // only way out.
            builder.setNegativeButton("OK", new FinishActivityListener(this));
            builder.show();
        }
    }

    public final void loadScores(String sKey,String refreshStatus) {
        if (refreshStatus.equals("0")) {
            KProgressHUD hud = progressHud;
            Dialog dialog = hud.f;
            // Shows the dialog only if it is not already up, so a repeated first-load call does
            // not stack a second show.
            if (!(dialog != null && dialog.isShowing())) {
                hud.e = false;
                hud.f.show();
            }
        } else {
            progressHud.dismiss();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("unique_key",sKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, ScoreResponseHandler rebuilds the list. The error listener below stops the
        // swipe spinner and hides the HUD, leaving the current rows in place.
        requestQueue.add(new ScoreRequest("nullscore/hl-match.php", json, new ScoreResponseHandler(), new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                swipeRefresh.setRefreshing(false);
                progressHud.dismiss();
            }
        }));
    }

    /**
     * Non-static inner class, so it holds the enclosing activity. getActivity exposes it to
     * ScoreViewHolder clicks.
     */
    public final class ScoreResponseHandler implements Response.Listener {

        ScoreResponseHandler() {
        }

        // Lets the item click listener reach the enclosing activity
        C_Pre_MatchLive_ScoreActivity getActivity() {
            return C_Pre_MatchLive_ScoreActivity.this;
        }

        @Override
        public final void onResponse(final Object obj) {
            try {
                // The response must be a JSONObject with a "score" array. A missing array or field
                // throws JSONException and lands in the catch below.
                JSONObject scores = (JSONObject) obj;
                JSONArray scoreJArr = scores.getJSONArray("score");
                // The bound rows are replaced only here, where the adapter is rebuilt. A failed load
                // keeps them.
                matches.clear();
                for (int i = 0; i < scoreJArr.length(); i++) {
                    JSONObject jObj = scoreJArr.getJSONObject(i);
                    String series = jObj.getString("series");
                    String link = jObj.getString("match-id");
                    String date = jObj.getString("timestamp");
                    String mstatus = jObj.getString("status");
                    String vName = jObj.getString("vanue");
                    String note = jObj.getString("note");

                    JSONObject t1Oobj = jObj.getJSONObject("t1scr");
                    String team1Name = t1Oobj.getString("t1Name");
                    String team1Img = t1Oobj.getString("t1Img");
                    String t1Score = t1Oobj.getString("score");
                    String t1Over = t1Oobj.getString("over");

                    JSONObject t2Oobj = jObj.getJSONObject("t2scr");
                    String team2Name = t2Oobj.getString("t2Name");
                    String team2Img = t2Oobj.getString("t2Img");
                    String t2Score = t2Oobj.getString("score");
                    String t2Over = t2Oobj.getString("over");

                    // Both the formatted date and the raw seconds string are kept, because the
                    // adapter parses the raw value again to build "Starts at" times.
                    matches.add(new HomeLiveScore_Model(series,link,formatMatchDate(date),date,mstatus,note,team1Name,team1Img,t1Score,t1Over,team2Name,team2Img,t2Score,t2Over));
                }
                // An empty array shows the no-match text over an empty list.
                if (matches.size() != 0) {
                    noMatchText.setVisibility(View.GONE);
                } else {
                    noMatchText.setVisibility(View.VISIBLE);
                }
                // A new adapter and click listener are built on every response rather than reusing
                // the old adapter.
                adapter = new LiveScoreAdapter(matches,C_Pre_MatchLive_ScoreActivity.this, new ScoreClickListener(this));
                scoreRecyclerView.setLayoutManager(new LinearLayoutManager(1));
                scoreRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(false);
                progressHud.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressHud.dismiss();
            }
        }
    }

    public final String formatMatchDate(String date) {
        // The input must be a numeric string of epoch seconds, multiplied by 1000 for Date. A
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        long timestamp = Long.parseLong(date) * 1000;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(new Date(timestamp)));
        ArgumentChecks.checkArgument(day >= 1 && day <= 31, "illegal day of month: " + day);
        String suffix = "th";
        // 11, 12 and 13 keep "th". Otherwise the last digit picks the suffix, so 22 gives 22 % 10
        // = 2, which is "nd", and 13 stays "th".
        if (day < 11 || day > 13) {
            int lastDigit = day % 10;
            if (lastDigit == 1) {
                suffix = "st";
            } else if (lastDigit == 2) {
                suffix = "nd";
            } else if (lastDigit == 3) {
                suffix = "rd";
            }
        }
        // "dd" zero-pads, so day 3 becomes "03'rd " followed by the "MMM, yyyy - hh:mm aa" part.
        // Both formats use the default locale and time zone.
        String formateddate = new SimpleDateFormat("dd").format(new Date(timestamp)) + "'" + suffix + " " + new SimpleDateFormat("MMM, yyyy - hh:mm aa").format(new Date(timestamp));
        return formateddate;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
