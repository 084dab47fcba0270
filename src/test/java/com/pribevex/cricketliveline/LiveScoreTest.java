/*
 * Tests the live score list screen and the scorecard screen that a row opens, against scores
 * loaded from issue10.json into the shared server. Each test runs with the default time zone set
 * to UTC, so the row dates and times can be compared with fixed strings. AppState is cleared so
 * that no match chosen in an earlier test carries over, and the JVM's own zone is restored
 * afterwards. openScorecard chains the two screens: it opens the list, taps a row, and builds the
 * details screen from the intent that the tap started. Tests change later answers by editing the
 * served scorecard objects in place.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppState;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribevex.cricketliveline.Adapter.C_Pre_MatchLive_ScoreActivity;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest extends AppTest {
    /**
     * JUnit builds a new instance for each test, so this reads the zone before scores changes it,
     * and restoreZone can put it back.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void scores() throws Exception {
        server.data.add("scores", ScoreServer.load(Paths.get("src/test/resources/issue10.json")).get("scores"));
        // Fixing the zone keeps the expected times, such as 02:30 PM, the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // AppState is static and outlives a test, so both fields are reset here.
        AppState.initialized = false;
        AppState.value = "";
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static C_Pre_MatchLive_ScoreActivity openList() {
        C_Pre_MatchLive_ScoreActivity list = Robolectric.buildActivity(C_Pre_MatchLive_ScoreActivity.class).setup().get();
        // The fixture holds two scores, so two row views mean the list has loaded.
        waitFor(() -> list.scoreRecyclerView.getChildCount() == 2);
        return list;
    }

    /** Taps a row of the list and opens the screen it starts. */
    static View openScorecard(int row) {
        C_Pre_MatchLive_ScoreActivity list = openList();
        list.scoreRecyclerView.getChildAt(row).performClick();
        // The details screen gets whatever extras the row tap put in its intent.
        View root = Robolectric.buildActivity(DetailsScoreAct.class, nextStarted(list)).setup().get().getWindow().getDecorView();
        // A non-empty venue is the sign that the scorecard answer has reached the screen.
        waitFor(() -> text(root, R.id.fragment_live_score_venue).length() > 0);
        return root;
    }

    JsonObject scorecard(int i) {
        return server.data.getAsJsonArray("scores").get(i).getAsJsonObject().getAsJsonObject("scorecard");
    }

    @Test
    public void theListShowsTheServersMatchesAndAPullReloadsIt() throws Exception {
        C_Pre_MatchLive_ScoreActivity list = openList();
        // In the fixture's order, row 0 is a match that has not started and row 1 is a finished
        // one.
        View soon = list.scoreRecyclerView.getChildAt(0), done = list.scoreRecyclerView.getChildAt(1);
        assertEquals("Tri Series", text(soon, R.id.seriesNameTv));
        assertEquals("South", text(soon, R.id.t2NameTv));
        assertEquals("05'th Mar, 2024 - 02:30 PM", text(soon, R.id.matchPlayDateTv));
        assertEquals("Preview", text(soon, R.id.matchStatusTv));
        assertEquals("Starts at: 02:30 PM", text(soon, R.id.matchNoteStatusTv));
        // A match that has not started has no score, so its score view is gone rather than empty.
        assertEquals(View.GONE, soon.findViewById(R.id.t1ScoreTv).getVisibility());
        assertEquals("150/7", text(done, R.id.t1ScoreTv));
        assertEquals("20.0", text(done, R.id.team2Over));
        assertEquals("22'nd Mar, 2024 - 09:00 AM", text(done, R.id.matchPlayDateTv));
        assertEquals("East won by 9 runs", text(done, R.id.matchStatusTv));
        assertEquals("Match Recently Finished", text(done, R.id.matchNoteStatusTv));
        assertFalse(list.progressHud.f.isShowing());

        // A failed pull stops the spinner and keeps the rows.
        answerLate(0);
        pull(list.swipeRefresh);
        waitFor(() -> !list.swipeRefresh.l);
        assertEquals(2, list.adapter.getItemCount());
        // The proxy is set up again before an empty scores array is served, which must clear the
        // rows and show the no-match text.
        server.useAsProxy();
        server.data.add("scores", new JsonArray());
        pull(list.swipeRefresh);
        waitFor(() -> list.noMatchText.getVisibility() == View.VISIBLE);
        assertEquals(0, list.scoreRecyclerView.getChildCount());
        assertFalse(list.swipeRefresh.l);
    }

    @Test
    public void aTapOpensTheScorecardWhichReloadsEveryFiveSecondsAndOnAPull() {
        View root = openScorecard(0);
        assertEquals("m1/scorecard", AppState.value);
        assertEquals("NOR", text(root, R.id.fragment_live_score_teamName1));
        // Drawables have no value equality, so the test compares the resource id each one was
        // created from.
        assertEquals(R.drawable.flag12, shadowOf(((ImageView) root.findViewById(R.id.fragment_live_score_image1)).getDrawable()).getCreatedFromResId());
        assertEquals("Live", text(root, R.id.fragment_live_score_status));
        assertEquals("North won the toss", text(root, R.id.fragment_live_score_toss));
        assertEquals("8.00", text(root, R.id.fragment_live_score_crr));
        RecyclerView batting = root.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
        RecyclerView bowling = root.findViewById(R.id.fragment_live_score_bowlering_recyclerview);
        assertEquals("A Khan", text(batting.getChildAt(0), R.id.fragment_recyclerview_liveScore_batsmen));
        assertEquals(1, bowling.getChildCount());
        assertEquals("Player", text(bowling.getChildAt(0), R.id.fragment_recyclerview_liveScore_bowlering));
        RecyclerView commentaries = root.findViewById(R.id.fragment_live_score_commentaries_recyclerview);
        assertEquals("Driven for four", text(commentaries.getChildAt(0), R.id.fragment_recyclerview_commentaries_text));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.fragment_live_score_recent_recyclerview)).getChildCount());

        // The team score lives in a scorecard object nested inside the entry's own scorecard.
        // Advancing the main looper by five seconds is what brings the new value to the screen.
        scorecard(0).getAsJsonObject("scorecard").addProperty("teamScore1", "124/3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> text(root, R.id.fragment_live_score_teamScore1).equals("124/3"));
        // This second change is followed by a pull and no idling, so the pull alone must bring the
        // new score.
        scorecard(0).getAsJsonObject("scorecard").addProperty("teamScore1", "130/4");
        pull(root.findViewById(R.id.fragment_live_score_refresh));
        waitFor(() -> text(root, R.id.fragment_live_score_teamScore1).equals("130/4"));
    }

    @Test
    public void aMatchWithoutRunRateListsNoCommentary() {
        View root = openScorecard(1);
        assertEquals("East won by 9 runs", text(root, R.id.fragment_live_score_series_no_live));
        // A match without a run rate leaves the partnership empty and lists no commentary or
        // recent rows, while its batting list still shows a row.
        assertEquals("", text(root, R.id.fragment_live_score_current_partnership));
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.fragment_live_score_commentaries_recyclerview)).getChildCount());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.fragment_live_score_recent_recyclerview)).getChildCount());
        RecyclerView batting = root.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
        assertEquals("Player", text(batting.getChildAt(0), R.id.fragment_recyclerview_liveScore_batsmen));
    }

    @Test
    public void anUnknownMatchShowsTheToastAndGoesBack() {
        // AppState is set the way a row tap would set it, but with an id the fixture has no
        // scorecard for; the screen must toast and finish itself.
        AppState.value = "m9";
        AppState.initialized = true;
        DetailsScoreAct details = Robolectric.buildActivity(DetailsScoreAct.class).setup().get();
        waitFor(details::isFinishing);
        assertEquals("Please try again. Thank you.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailureAfterTheScorecardIsLeftShowsNothing() throws Exception {
        AppState.value = "m1";
        answerLate(0);
        // The whole lifecycle ends before the answer fails, and no toast may appear after that.
        Robolectric.buildActivity(DetailsScoreAct.class).setup().pause().stop().destroy();
        idleFor(1500);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineBothScreensShowTheDialogWhoseOkFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each screen shows the offline dialog during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(C_Pre_MatchLive_ScoreActivity.class, DetailsScoreAct.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("No Internet Connection!", shadowOf(alert).getTitle().toString());
            // The negative button closes the dialog, and idling the looper lets the finish take
            // effect before the check.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
