/*
 * Drives the odds tab of a live match's screen against the fake score server, which is loaded from
 * a JSON fixture before each test. Each test opens the tab through openOdds and waits for the
 * first fetch. It then edits server.data and pulls, so the next fetch sees the changed state. rows
 * flattens a list into one string, so an assertion compares the whole visible table at once. The
 * pages list holds the team page at index 0 and the session page at index 1.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.MatchOddsFragment;
import app.fragments.TeamFragment;
import app.fragments.TeamStackFragment;

import com.google.gson.JsonParser;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class OddsTest extends AppTest {

    @Before
    public void loadMatches() throws Exception {
        // Every test starts from the fixture's matches array. The pull test edits entry 0 and
        // expects match 101's list to grow, so it depends on the fixture's order.
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue8.json")).get("matches"));
    }

    /** Opens the match screen of a live match and taps its odds tab. */
    static MatchOddsFragment openOdds(String matchId) {
        return (MatchOddsFragment) openTab(matchId, R.id.navigation_odds);
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children. Each row gives its over,
     * score and two rates, separated by spaces and ended with ";", as in "42.3 245/4 45 47;". An
     * empty list gives "".
     */
    static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[] {R.id.overTv, R.id.scoreTv, R.id.rateATv, R.id.rateBTv}) {
                text.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.rateBTv ? ";" : " ");
            }
        }
        return text.toString();
    }

    @Test
    public void bothPagesListTheOddsAndAPullShowsNewOnes() {
        MatchOddsFragment odds = openOdds("101");
        RecyclerView team = ((TeamFragment) odds.pages.get(0)).teamRecycler;
        RecyclerView session = ((TeamStackFragment) odds.pages.get(1)).teamRecycler;
        // Only the team page is waited on; the test then reads the session page at once, assuming
        // the same fetch filled both.
        waitFor(() -> team.getChildCount() == 2);
        assertEquals("42.3 245/4 45 47;42.4 249/4 42 44;", rows(team));
        assertEquals("45.0 262/4 268 270;", rows(session));
        assertFalse(odds.swipeRefreshLayout.l);

        // Appending to the first match's TeamOdds changes only what the next fetch returns. The
        // team list stays at two rows until the pull.
        server.data.getAsJsonArray("matches").get(0).getAsJsonObject().getAsJsonObject("odds")
                .getAsJsonArray("TeamOdds").add(JsonParser.parseString("{Over: '43.1', Score: '251/5', RateA: '40', RateB: '42'}"));
        pull(odds.swipeRefreshLayout);
        waitFor(() -> team.getChildCount() == 3);
        assertEquals("42.3 245/4 45 47;42.4 249/4 42 44;43.1 251/5 40 42;", rows(team));
        assertFalse(odds.swipeRefreshLayout.l);
    }

    @Test
    public void anUnknownMatchShowsNoDataAndOneKindOfOddsIsEnough() {
        // The fixture has no match 999, so the fetch finds nothing and the no-data layout replaces
        // the main one.
        MatchOddsFragment odds = openOdds("999");
        waitFor(() -> odds.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, odds.mainLayout.getVisibility());

        // The added match has SessionOdds but no TeamOdds. After the pull, the team page must be
        // empty ("") while the session page lists its one row.
        server.data.getAsJsonArray("matches").add(JsonParser.parseString(
                "{MatchId: '999', odds: {SessionOdds: [{Over: '90.0', Score: '320/6', RateA: '324', RateB: '326'}]}}"));
        pull(odds.swipeRefreshLayout);
        waitFor(() -> odds.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, odds.noDataLayout.getVisibility());
        assertEquals("", rows(((TeamFragment) odds.pages.get(0)).teamRecycler));
        assertEquals("90.0 320/6 324 326;", rows(((TeamStackFragment) odds.pages.get(1)).teamRecycler));
    }

    @Test
    public void aFailureStopsTheSpinnerAndSaysTheConnectionIsWeak() {
        // The server is stopped before the tab opens, so the very first fetch fails. The toast
        // text is checked exactly, and the layout's l field must read false afterwards.
        server.stop();
        MatchOddsFragment odds = openOdds("101");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your internet connection is weak. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(odds.swipeRefreshLayout.l);
    }

    @Test
    public void aFailureAfterTheTabIsLeftShowsNothing() throws Exception {
        // answerLate(0) is set before the match opens. The activity is then paused, stopped and
        // destroyed before the 2000 ms idle. No toast afterwards means a response arriving after
        // the screen is gone shows nothing.
        answerLate(0);
        ActivityController<Start_Activity> c = openMatch("101", "Live", "ODI");
        c.get().findViewById(R.id.navigation_odds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop().destroy();
        idleFor(2000);
        assertNull(ShadowToast.getLatestToast());
    }
}
