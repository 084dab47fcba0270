/*
 * Checks the live-line screen of one match against the shared score server: the fields it fills,
 * the ODI or Test rate block, speech of new commentary, polling on pause and resume, and pulls
 * that succeed, find no match, fail, get an error, or are made offline. Before each test, the
 * matches from issue6.json are added to the served data. Each test opens a match through open,
 * which keeps the controller so close can end the activity afterwards. A test simulates a new
 * answer by editing a liveLine object in server.data between polls and then waiting for the screen
 * to show it.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LiveLineTest extends AppTest {
    /**
     * Set by open. close uses it unconditionally, so every test must call open first.
     */
    ActivityController<Start_Activity> controller;

    @Before
    public void addMatches() throws Exception {
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue6.json")).get("matches"));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    Start_Activity open(String matchId, String format) {
        controller = openMatch(matchId, "Live", format);
        return controller.get();
    }

    JsonObject liveLine(int i) {
        // Returns the object inside the served data, not a copy, so adding a property to it
        // changes what the following waits expect to see.
        return server.data.getAsJsonArray("matches").get(i).getAsJsonObject().getAsJsonObject("liveLine");
    }

    static void waitText(View root, int id, String text) {
        // Passes only when the view with that id under root shows exactly the given text; a
        // partial match is not enough.
        waitFor(() -> text(root, id).equals(text));
    }

    @Test
    public void showsTheMatchLiveLineAndFollowsThePolls() {
        View root = open("101", "ODI").findViewById(R.id.main_container);
        waitText(root, R.id.score, "245/4");
        assertEquals("IND", text(root, R.id.teama));
        assertEquals("AUS", text(root, R.id.teamb));
        assertEquals("42.3", text(root, R.id.overs));
        assertEquals("5.76", text(root, R.id.ccRR));
        assertEquals("45", text(root, R.id.rate));
        assertEquals("Kohli", text(root, R.id.strikerbatsman));
        assertEquals("88", text(root, R.id.strikerruns));
        assertEquals("Cummins 8-0-41-1", text(root, R.id.bowlerstatus));
        assertEquals("4", text(root, R.id.textSixthballScore));
        assertEquals("Four!", text(root, R.id.textView99));
        assertNotNull(((ImageView) root.findViewById(R.id.img_teamA)).getDrawable());
        // An ODI shows the ODI block and hides the Test one; aTestMatchShowsTheTestRates checks
        // the reverse.
        assertEquals(View.VISIBLE, root.findViewById(R.id.llODI).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llTest).getVisibility());

        // Nothing else asks the server here, so only the next poll can bring the new score to the
        // screen.
        liveLine(0).addProperty("score", "249/4");
        waitText(root, R.id.score, "249/4");
    }

    @Test
    public void aTestMatchShowsTheTestRates() {
        View root = open("102", "Test").findViewById(R.id.main_container);
        waitText(root, R.id.TestTeamARate1, "30");
        assertEquals("120", text(root, R.id.drawRateA));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTest).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llODI).getVisibility());
    }

    @Test
    public void withTheSpeakerCheckedEachNewCommentaryIsSpokenOnce() {
        View root = open("101", "ODI").findViewById(R.id.main_container);
        waitText(root, R.id.textView99, "Four!");
        // Speech is turned on only after "Four!" is shown, so the spoken list below can hold just
        // the later line.
        root.findViewById(R.id.Speaker).performClick();
        liveLine(0).addProperty("textView99", "Wicket!");
        waitText(root, R.id.textView99, "Wicket!");
        // The extra idling lets later polls repeat the same commentary; it must still have been
        // spoken only once.
        idleFor(2500);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(List.of("Wicket!"), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void pausedItStopsPollingAndResumedItPollsAgain() {
        View root = open("101", "ODI").findViewById(R.id.main_container);
        waitText(root, R.id.score, "245/4");
        // While paused the screen must not poll: 2.5 seconds of idling leaves the old score in
        // place.
        controller.pause();
        liveLine(0).addProperty("score", "249/4");
        idleFor(2500);
        assertEquals("245/4", text(root, R.id.score));
        controller.resume();
        waitText(root, R.id.score, "249/4");
    }

    @Test
    public void aPullAsksAgainAndAnUnknownMatchOrAFailureOnlyStopsTheSpinner() {
        View root = open("101", "ODI").findViewById(R.id.main_container);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        waitText(root, R.id.score, "245/4");
        controller.pause(); // so that only the pull asks
        liveLine(0).addProperty("score", "249/4");
        pull(swipe);
        waitText(root, R.id.score, "249/4");
        assertFalse(swipe.l);

        // An empty matches array leaves the server without this match, and the pull must leave the
        // shown score as it was.
        server.data.add("matches", new JsonArray());
        pull(swipe);
        assertTrue(swipe.l);
        waitFor(() -> !swipe.l);
        assertEquals("249/4", text(root, R.id.score));

        // Once the server is stopped the request fails, and even then no toast may appear.
        server.stop();
        pull(swipe);
        assertTrue(swipe.l);
        waitFor(() -> !swipe.l);
        assertEquals("249/4", text(root, R.id.score));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPullAnsweredWithAnErrorStatusOrMadeOfflineStopsTheSpinner() throws Exception {
        Start_Activity a = open("101", "ODI");
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshLayout);
        waitText(a.findViewById(R.id.main_container), R.id.score, "245/4");
        controller.pause(); // so that only the pull asks
        answerLate(500);
        pull(swipe);
        // The wait ends only when the latest toast is exactly the api_error string.
        waitFor(() -> a.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(swipe.l);

        // With no active network, the next assertion follows the pull directly, with no wait in
        // between.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(swipe);
        assertFalse(swipe.l);
    }
}
