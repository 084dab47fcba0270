/*
 * Exercises the main screen's Results tab on twelve finished matches from a fixture. The tab first
 * shows ten rows. A drag from y 10 to 300 on the refresh layout loads the next slice, tracked by
 * the fragment's startIndex and endIndex. A failed or late pull must stop the spinner and leave
 * the rows alone. Tapping a row must start the match screen with the match's id, name, format and
 * a "Result" type as extras.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.MatchResultFragment;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppTest {

    /** Opens the main screen's Results tab on twelve finished matches and waits for its rows. */
    MatchResultFragment openResults(MultiStart_Activity main) throws Exception {
        // The fixture goes in before the tab is clicked, so the tab's first fetch already sees all
        // twelve matches.
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue5.json")).get("matches"));
        main.findViewById(R.id.ll_results).performClick();
        MatchResultFragment results = (MatchResultFragment) main.currentFragment;
        // recyclerView may still be null before the fragment's view exists. Waiting for the second
        // row's height means later drags and getTop positions act on a laid-out list.
        waitFor(() -> results.recyclerView != null && results.recyclerView.getChildCount() == 10
                && results.recyclerView.getChildAt(1).getHeight() > 0);
        return results;
    }

    /**
     * row is the child index in the list and view the child index inside that row. The tests read
     * 0 as the title, 1 and 2 as the two innings and 3 as the result.
     */
    static String text(RecyclerView list, int row, int view) {
        return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(view)).getText().toString();
    }

    @Test
    public void theFirstTenShowAndEachPullAddsTheNextSliceUntilNoneIsLeft() throws Exception {
        MatchResultFragment results = openResults(launchMain());
        RecyclerView list = results.recyclerView;
        assertEquals("Match 1", text(list, 0, 0));
        assertEquals("A1  151/5", text(list, 0, 1));
        assertEquals("B1  141/9", text(list, 0, 2));
        assertEquals("A1 won", text(list, 0, 3));
        assertEquals("Match 10", text(list, 9, 0));

        // The range moves to 11..20, but only matches 11 and 12 exist, so the list grows from 10
        // to 12 rows.
        drag(results.swipeRefresh, 10, 300);
        waitFor(() -> list.getChildCount() == 12);
        assertEquals("Match 11", text(list, 10, 0));
        assertEquals(11, results.startIndex);
        assertEquals(20, results.endIndex);
        // The spinner is the refresh layout's first child: VISIBLE while a pull runs and GONE once
        // it stops.
        View spinner = results.swipeRefresh.getChildAt(0);
        assertEquals(View.GONE, spinner.getVisibility());

        // Nothing is left past 20: the rows and the range stay, and the spinner stops.
        drag(results.swipeRefresh, 10, 300);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals(12, list.getChildCount());
        assertEquals("Match 12", text(list, 11, 0));
        assertEquals(11, results.startIndex);
        assertEquals(20, results.endIndex);
    }

    /**
     * The first pull fails outright because the server is stopped. The second is answered only
     * after 500 ms. Both must end with the spinner GONE and still ten rows.
     */
    @Test
    public void aFailedOrRefusedPullStopsTheSpinner() throws Exception {
        MatchResultFragment results = openResults(launchMain());
        View spinner = results.swipeRefresh.getChildAt(0);
        server.stop();
        drag(results.swipeRefresh, 10, 300);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        answerLate(500);
        drag(results.swipeRefresh, 10, 300);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        assertEquals(10, results.recyclerView.getChildCount());
    }

    @Test
    public void tappingAResultOpensItsMatchOnPlayingXi() throws Exception {
        MultiStart_Activity main = launchMain();
        RecyclerView list = openResults(main).recyclerView;
        View row = list.getChildAt(1);
        // A drag that starts and ends at the same point, 5 px into the second row, acts as a tap.
        drag(list, row.getTop() + 5, row.getTop() + 5);

        // The second row is Match 2, whose fixture id is 202.
        Intent intent = nextStarted(main);
        assertEquals(Start_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("202", intent.getStringExtra("MatchId"));
        assertEquals("Match 2", intent.getStringExtra("Match"));
        assertEquals("T20", intent.getStringExtra("MatchT"));
        assertEquals("Result", intent.getStringExtra("MatchType"));

        // Building the match screen from the captured intent proves the extras suffice to show its
        // title and tabs.
        Start_Activity match = Robolectric.buildActivity(Start_Activity.class, intent).setup().get();
        assertEquals("Match 2", ((TextView) match.findViewById(R.id.title)).getText().toString());
        assertNotNull(match.findViewById(R.id.tabLayout));
    }
}
