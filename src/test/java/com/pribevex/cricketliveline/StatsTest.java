/*
 * Robolectric tests of the match stats tab, with matches from a JSON resource loaded into the
 * inherited score server before each test. openStats opens a tab and requires its loading dialog
 * to be the latest one. The tests then wait for that dialog to close and check the details text,
 * the main and no-data layouts, or the toast. Two tests cover failures: a stopped server, and the
 * activity destroyed right after the click.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;

import app.fragments.MatchStatsFragment;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends AppTest {

    @Before
    public void loadMatches() throws Exception {
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue9.json")).get("matches"));
    }

    /** Opens the match screen of a live match and taps its stats tab: the loading dialog was shown. */
    static MatchStatsFragment openStats(String matchId) {
        MatchStatsFragment stats = (MatchStatsFragment) openTab(matchId, R.id.navigation_stats);
        // Checked before any waiting, so the dialog must already be up when the tab's fragment is
        // returned.
        assertSame(stats.loadingDialog, ShadowDialog.getLatestDialog());
        return stats;
    }

    @Test
    public void theDetailsOfTwoMatchesShow() {
        MatchStatsFragment stats = openStats("101");
        waitFor(() -> !stats.loadingDialog.isShowing());
        assertEquals("Series: Australia tour of India\nVenue: Wankhede Stadium, Mumbai\n"
                + "Toss: India won the toss and chose to bat\nDate: 16 Dec 2026\nUmpires: R Tucker, N Menon",
                stats.matchDetail.getText().toString());
        assertEquals(View.VISIBLE, stats.mainLy.getVisibility());
        assertEquals(View.GONE, stats.noDataLy.getVisibility());

        // A second match opened after the first must show only its own details; its expected text
        // has two lines, so fields it lacks add no line.
        MatchStatsFragment other = openStats("103");
        waitFor(() -> !other.loadingDialog.isShowing());
        assertEquals("Series: Pakistan tour of New Zealand\nVenue: Eden Park, Auckland", other.matchDetail.getText().toString());
    }

    @Test
    public void anUnknownMatchShowsNoData() {
        MatchStatsFragment stats = openStats("999");
        waitFor(() -> !stats.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, stats.noDataLy.getVisibility());
        assertEquals(View.GONE, stats.mainLy.getVisibility());
    }

    @Test
    public void aFailureClosesTheDialogAndSaysTheConnectionIsWeak() {
        // Stopped before the tab opens, so the stats request fails.
        server.stop();
        MatchStatsFragment stats = openStats("101");
        waitFor(() -> !stats.loadingDialog.isShowing());
        assertEquals("Your internet connection is weak. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailureAfterTheTabIsLeftShowsNothing() throws Exception {
        answerLate(0);
        ActivityController<Start_Activity> c = openMatch("101", "Live", "ODI");
        c.get().findViewById(R.id.navigation_stats).performClick();
        // Runs what the click posted on the main looper, so the stats tab exists before the
        // activity is paused, stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop().destroy();
        // Gives any late result 2000 ms to arrive after the destroy; none may raise a toast.
        idleFor(2000);
        assertNull(ShadowToast.getLatestToast());
    }
}
