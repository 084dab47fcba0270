/*
 * Shows the live line for the match in Start_Activity.matchId and keeps it current. After the view
 * is built, it may show one native ad, depending on ids read from Splash_Activity.
 * startLiveUpdates then posts a request to the UI thread every second, and each parsed answer goes
 * through showLiveLine, which fills the views. While the speaker box is checked, showLiveLine also
 * reads new commentary aloud through textToSpeech. Pull-to-refresh sends the same request through
 * LiveLineRefreshListener, and two touch listeners decide whether a drag scrolls the commentary
 * text or the outer scroll view.
 */
package app.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.Model.GetMain_JsonData;
import com.pribevex.cricketliveline.Model.Match_Class.C_Crick_Get_Live_Line;
import com.pribevex.cricketliveline.R;
import com.pribevex.cricketliveline.Start_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onPause shuts polling down, and onResume starts it again with a fresh speech engine. The
 * listener classes in this package read and write the public fields directly, for example Check,
 * mCheckBox, comTxt and swipeRefreshLayout.
 */
public class LiveLineFragment extends BaseFragment {

    /**
     * Decides whether new commentary is spoken. It starts false, and SpeakerCheckListener copies
     * the checkbox state into it on each click.
     */
    public boolean Check = false;
    /**
     * A new engine is created in each onResume and shut down in onDestroy. It is null until the
     * first onResume.
     */
    public TextToSpeech textToSpeech;
    public View v = null;

    public FragmentActivity activity;
    public View rootView;
    public CheckBox mCheckBox;
    public Animation blinkAnimation;
    public TextView comTxt;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView teamATxt;
    public TextView teamBTxt;
    public LinearLayout llTest, llODI;
    public ImageView imgTemA, imgTemB;
    public TextView score1, score2, over1, over2, ccRR, RRR, summaryValue, summary, fav, rateA, rateB, sessionover, sessionA, sessionB;
    public TextView TestTeamA, TestTeamB, TestTeamARate1, TestTeamARate2, TestTeamBRate1, TestTeamBRate2, drawRateA, drawRateB;
    public TextView striker, strikerScore, strikerBall, striker4svalue, strikerSixValue, srStriker;
    public TextView nonStriker, nonStrikerRuns, nonStrikerBall, nonstriker4value, nonstrikerSixValue, srOther, bowler;
    public TextView textFirstballScore, textSecondballScore, textThirdballScore, textFourthballScore, textFifthballScore, textSixthballScore;
    /**
     * The single-thread scheduler behind the one-second poll. Null means no poll is running, and
     * that is the condition startLiveUpdates checks before it starts one.
     */
    public ScheduledExecutorService mScheduler;
    /**
     * The second ad branch shows its ad only while this is 1. It is redrawn from 1 to
     * interstitialChance unless that chance is 1.
     */
    public int randomFragNum = 1;
    /**
     * Handle of the scheduled poll. It is cancelled together with mScheduler.
     */
    public ScheduledFuture<?> future;
    /**
     * Kept as a field so that onDestroyView can cancel the endless pulse on comTxt.
     */
    public AnimatorSet scaleSet;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.crick_frag_live_line_fever_new_01, container, false);

        // The first ad branch runs when fbBannerId is set, meaning non-null, non-empty and not the
        // text "null". The second branch is tried only when it is not set.
        if (Splash_Activity.fbBannerId != null && !Splash_Activity.fbBannerId.equals("") && !Splash_Activity.fbBannerId.equals("null")) {
            AdManager.showDialog(getActivity());
            AdManager.loadFacebookNativeAd(getActivity());
        } else if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {

            // With interstitialChance n above 1, nextInt(n) + 1 gives 1 to n, so the ad shows
            // about once in n views. For n = 3, a draw of 0 gives 1 and the ad shows; draws of 1
            // or 2 give 2 or 3 and the ad is skipped. With n = 1 no draw is made, so the field's
            // starting value of 1 always shows the ad.
            if (Splash_Activity.interstitialChance != 1) {

                randomFragNum = new Random().nextInt(Splash_Activity.interstitialChance) + 1;
            }
            if (randomFragNum == 1) {
                AdManager.showDialog(getActivity());
                AdManager.loadAdmobSmallNative(getActivity());
            }
        }

        v = rootView;
        llTest = v.findViewById(R.id.llTest);
        llODI = v.findViewById(R.id.llODI);
        TestTeamA = v.findViewById(R.id.TestTeamA);
        TestTeamB = v.findViewById(R.id.TestTeamB);

        TestTeamARate1 = v.findViewById(R.id.TestTeamARate1);
        TestTeamARate2 = v.findViewById(R.id.TestTeamARate2);
        TestTeamBRate1 = v.findViewById(R.id.TestTeamBRate1);
        TestTeamBRate2 = v.findViewById(R.id.TestTeamBRate2);

        drawRateA = v.findViewById(R.id.drawRateA);
        drawRateB = v.findViewById(R.id.drawRateB);
        striker4svalue = v.findViewById(R.id.striker4s);
        nonstriker4value = v.findViewById(R.id.nonstriker4s);
        strikerSixValue = v.findViewById(R.id.strikerSix);
        nonstrikerSixValue = v.findViewById(R.id.nonstrikerSix);

        activity = getActivity();
        LinearLayout fullLayout = v.findViewById(R.id.mainLLLy);
        mCheckBox = v.findViewById(R.id.Speaker);
        RRR = v.findViewById(R.id.RRR);
        scrollView = v.findViewById(R.id.scrollView);
        summary = v.findViewById(R.id.summary);
        srStriker = v.findViewById(R.id.srStriker);
        srOther = v.findViewById(R.id.srOther);
        TextView addContent = v.findViewById(R.id.addContent);
        teamATxt = v.findViewById(R.id.teama);
        teamBTxt = v.findViewById(R.id.teamb);
        // Selecting the team names lets them scroll, if the layout gives them marquee ellipsizing.
        teamATxt.setSelected(true);
        teamBTxt.setSelected(true);
        over1 = v.findViewById(R.id.overs);
        over2 = v.findViewById(R.id.oversb);
        ccRR = v.findViewById(R.id.ccRR);
        score1 = v.findViewById(R.id.score);
        score2 = v.findViewById(R.id.scoreb);
        TextView liveTxt = v.findViewById(R.id.liveTxt);
        rateA = v.findViewById(R.id.rate);
        rateB = v.findViewById(R.id.rate2);
        fav = v.findViewById(R.id.fav);
        sessionover = v.findViewById(R.id.sessionover);
        sessionA = v.findViewById(R.id.session);
        sessionB = v.findViewById(R.id.sessionb);
        TextView sessionAx = v.findViewById(R.id.sessionrunx);
        TextView sessionBx = v.findViewById(R.id.sessionballx);
        TextView title = v.findViewById(R.id.title);
        bowler = v.findViewById(R.id.bowlerstatus);
        striker = v.findViewById(R.id.strikerbatsman);
        nonStriker = v.findViewById(R.id.batsman);
        strikerScore = v.findViewById(R.id.strikerruns);
        strikerBall = v.findViewById(R.id.strikerballs);
        nonStrikerRuns = v.findViewById(R.id.nonstrikerruns);
        nonStrikerBall = v.findViewById(R.id.nonstrikerballs);
        LinearLayout run6b = v.findViewById(R.id.layout6Balls);
        summaryValue = v.findViewById(R.id.target);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        textFirstballScore = v.findViewById(R.id.textFirstballScore);
        textSecondballScore = v.findViewById(R.id.textSecondballScore);
        textThirdballScore = v.findViewById(R.id.textThirdballScore);
        textFourthballScore = v.findViewById(R.id.textFourthballScore);
        textFifthballScore = v.findViewById(R.id.textFifthballScore);
        textSixthballScore = v.findViewById(R.id.textSixthballScore);

        imgTemA = v.findViewById(R.id.img_teamA);
        imgTemB = v.findViewById(R.id.img_teamB);

        LinearLayout layout4 = v.findViewById(R.id.card_view2222);
        comTxt = v.findViewById(R.id.textView99);

        // Lets comTxt scroll its own text. The touch listeners set below decide whether comTxt or
        // the outer scroll view takes a drag.
        comTxt.setMovementMethod(new ScrollingMovementMethod());

        TextView textView = comTxt;
        // Pulses comTxt between 80% and full size; REVERSE with INFINITE repeats runs each 1000 ms
        // leg back and forth until onDestroyView cancels it with the view.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 0.8f, 1f);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 0.8f, 1f);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.setDuration(1000);
        scaleSet.start();

        // Each click on the speaker box updates Check, which showLiveLine reads on its next run.
        mCheckBox.setOnClickListener(new SpeakerCheckListener(this));

        // A touch on the outer scroll view lets parents intercept again, while a touch on comTxt
        // forbids it. So a drag that starts on the commentary scrolls the commentary, not the
        // page.
        scrollView.setOnTouchListener(new ReleaseTouchListener(this));

        comTxt.setOnTouchListener(new LockTouchListener(this));

        AnimationUtils
                .loadAnimation(getActivity(), R.anim.b_bounce);
        blinkAnimation = AnimationUtils
                .loadAnimation(getActivity(), R.anim.b_blink);

        // Pull-to-refresh sends one extra request outside the polling cycle. The colour list is
        // the sequence the spinner cycles through.
        swipeRefreshLayout.setOnRefreshListener(new LiveLineRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent,
                R.color.colorPrimary);
        // Also called from onResume. The mScheduler null check keeps that second call from
        // starting another poll while this one runs.
        startLiveUpdates();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // future is assigned right after mScheduler is created, so a non-null scheduler means
        // future is set too. cancel(true) interrupts a tick that is running and shutdownNow stops
        // the executor. Nulling the field lets a later startLiveUpdates build a new one.
        if (mScheduler != null) {
            future.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
        // Frees the speech engine that onResume created.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        M = true;
    }

    @Override
    public final void onPause() {
        M = true;
        // Polling stops whenever the fragment leaves the resumed state. Because mScheduler is null
        // again afterwards, onResume's call to startLiveUpdates can restart it.
        if (mScheduler != null) {
            future.cancel(true);
            mScheduler.shutdownNow();
            mScheduler = null;
        }
    }

    @Override
    public final void onDestroyView() {
        M = true;
        // Stops the comTxt pulse started in onCreateView, so it does not keep running on a view
        // that is being torn down.
        scaleSet.cancel();
    }

    @Override
    public final void onResume() {

        // Each call restarts polling and builds a new TextToSpeech, shutting the previous one
        // down. The language can only be set in onInit, once the engine is ready, and it is
        // skipped on ERROR.
        startLiveUpdates();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        M = true;

    }


    // Polls the live line once a second on the UI thread.
    public final synchronized void startLiveUpdates() {

        // Without an activity nothing happens. Without a network only a toast is shown and no poll
        // starts, so polling begins only on a later call such as the next onResume.
        if (getActivity() != null) {
            if (!isNetworkAvailable()) {
                showNoInternetToast();
            } else {
                if (mScheduler == null) {
                    Log.e("mScheduler ", " CALLED ");
                    // One thread is enough, because each tick only posts work to the UI thread.
                    mScheduler = Executors.newSingleThreadScheduledExecutor();
                    // With an initial delay of 0 and a period of 1 second, the first request goes
                    // out at once and then one each second. A new request is enqueued on every
                    // tick whether or not the previous one has answered.
                    future = mScheduler.scheduleAtFixedRate(new Runnable() {
                        public void run() {

                            // getActivity() is checked here and again on the UI thread, because the fragment
                            // can lose its activity between posting and running.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            try {
                                                if (getActivity() != null) {
                                                    // The network is checked again on every tick. While
                                                    // offline, ticks pass silently, unlike the toast
                                                    // shown at startup.
                                                    if (isNetworkAvailable()) {

                                                        HashMap<String, String> params = new HashMap<>();
                                                        // The match id is sent as text under the key
                                                        // MatchId; for example, id 42 becomes "42".
                                                        params.put("MatchId", "" + Start_Activity.matchId);
                                                        createApiService().fetchLiveLine(params)
                                                                .enqueue(new Callback<ArrayList<C_Crick_Get_Live_Line>>() {
                                                                    @Override
                                                                    public void onResponse(Call<ArrayList<C_Crick_Get_Live_Line>> call, Response<ArrayList<C_Crick_Get_Live_Line>> response) {
                                                                        try {
                                                                            // Only status 200 reaches showLiveLine. Any other
                                                                            // code shows the api_error toast and leaves the
                                                                            // views unchanged.
                                                                            if (response.code() == 200) {
                                                                                Gson parser = new Gson();
                                                                                // Only the first element of the returned list is
                                                                                // used. Its jsonData field is itself a JSON string,
                                                                                // so Gson parses it a second time into
                                                                                // GetMain_JsonData.
                                                                                C_Crick_Get_Live_Line liveLine = response.body().get(0);
                                                                                GetMain_JsonData liveLineData = parser.fromJson(liveLine.jsonData, GetMain_JsonData.class);
                                                                                showLiveLine(liveLineData);
                                                                                return;
                                                                            }
                                                                            showToast(activity, getString(R.string.api_error));
                                                                        } catch (Exception e) {
                                                                            // An empty list (an unknown match) leaves the views
                                                                            // as they were; the refresh indicator stops.
                                                                            stopRefreshing(swipeRefreshLayout);
                                                                        }
                                                                    }


                                                                    @Override
                                                                    public void onFailure(Call<ArrayList<C_Crick_Get_Live_Line>> call, Throwable e) {
                                                                        // A failed call stops the spinner and logs the
                                                                        // message. The views keep their last values, and the
                                                                        // next tick simply tries again.
                                                                        stopRefreshing(swipeRefreshLayout);
                                                                        Log.e("onFailure ", "" + e.getMessage());
                                                                    }

                                                                });

                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.d("", "");
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                }
            }
        }
    }

    /**
     * Fills the views from one live line and stops the refresh indicator. A Test shows its rates
     * in llTest, any other format the favourite and session in llODI. While Check is set, a
     * commentary that differs from the one shown is spoken.
     */
    public final void showLiveLine(GetMain_JsonData liveLineData) {
        // The comparison must run before comTxt is updated in the next step. If the order were
        // swapped, the texts would always match and nothing would be spoken. QUEUE_FLUSH drops any
        // speech still queued, so only the newest commentary plays.
        if (Check && !comTxt.getText().toString().equals(liveLineData.textView99)) {
            textToSpeech.speak(liveLineData.textView99, TextToSpeech.QUEUE_FLUSH, null, null);
        }
        comTxt.setText(liveLineData.textView99);
        teamATxt.setText(liveLineData.teama);
        score1.setText(liveLineData.score);
        over1.setText(liveLineData.overs);
        teamBTxt.setText(liveLineData.teamb);
        score2.setText(liveLineData.scoreb);
        over2.setText(liveLineData.oversb);
        ccRR.setText(liveLineData.ccRR);
        RRR.setText(liveLineData.RRR);
        summaryValue.setText(liveLineData.target);
        summary.setText(liveLineData.summary);
        // activity must be a Start_Activity, or this cast throws. Because the literal comes first,
        // a null matchFormat counts as not Test. The match is exact, so "test" does not count as
        // Test.
        boolean test = "Test".equals(((Start_Activity) activity).matchFormat);
        llTest.setVisibility(test ? View.VISIBLE : View.GONE);
        llODI.setVisibility(test ? View.GONE : View.VISIBLE);
        // Both the Test block and the other block are filled on every update. Only the visibility
        // set above decides which one is seen, so a format change needs no refill.
        fav.setText(liveLineData.fav);
        rateA.setText(liveLineData.rate);
        rateB.setText(liveLineData.rate2);
        sessionover.setText(liveLineData.sessionover);
        sessionA.setText(liveLineData.session);
        sessionB.setText(liveLineData.sessionb);
        TestTeamA.setText(liveLineData.TestTeamA);
        TestTeamARate1.setText(liveLineData.TestTeamARate1);
        TestTeamARate2.setText(liveLineData.TestTeamARate2);
        TestTeamB.setText(liveLineData.TestTeamB);
        TestTeamBRate1.setText(liveLineData.TestTeamBRate1);
        TestTeamBRate2.setText(liveLineData.TestTeamBRate2);
        drawRateA.setText(liveLineData.drawRateA);
        drawRateB.setText(liveLineData.drawRateB);
        striker.setText(liveLineData.strikerbatsman);
        strikerScore.setText(liveLineData.strikerruns);
        strikerBall.setText(liveLineData.strikerballs);
        striker4svalue.setText(liveLineData.striker4s);
        strikerSixValue.setText(liveLineData.strikerSix);
        srStriker.setText(liveLineData.srStriker);
        nonStriker.setText(liveLineData.batsman);
        nonStrikerRuns.setText(liveLineData.nonstrikerruns);
        nonStrikerBall.setText(liveLineData.nonstrikerballs);
        nonstriker4value.setText(liveLineData.nonstriker4s);
        nonstrikerSixValue.setText(liveLineData.nonstrikerSix);
        srOther.setText(liveLineData.srOther);
        bowler.setText(liveLineData.bowlerstatus);
        textFirstballScore.setText(liveLineData.textFirstballScore);
        textSecondballScore.setText(liveLineData.textSecondballScore);
        textThirdballScore.setText(liveLineData.textThirdballScore);
        textFourthballScore.setText(liveLineData.textFourthballScore);
        textFifthballScore.setText(liveLineData.textFifthballScore);
        textSixthballScore.setText(liveLineData.textSixthballScore);
        // flag12 is shown while a team image loads.
        Glide.with(getContext()).load(liveLineData.img_teamA).placeholder(R.drawable.flag12).into(imgTemA);
        Glide.with(getContext()).load(liveLineData.img_teamB).placeholder(R.drawable.flag12).into(imgTemB);
        // Stopping the spinner last covers both callers: the poll and a pull-to-refresh started by
        // LiveLineRefreshListener.
        stopRefreshing(swipeRefreshLayout);
    }

}
