/*
 * Tests the match list on the main screen, the upcoming tab, and the match screen a row opens,
 * against matches loaded from issue4.json. Every activity goes through open, which records its
 * controller so close can end them all after the test. change serves a deep copy of the data with
 * one field altered, so any earlier data object is left untouched. text and all read several views
 * of a row at once, so one assertion can cover a whole row.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribevex.cricketliveline.Activity.PrivacyActivity;
import com.pribevex.cricketliveline.Activity.Splash_Activity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MatchListTest extends AppTest {
    /**
     * Holds every controller opened during a test, so close can end each one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void addMatches() throws Exception {
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue4.json")).get("matches"));
    }

    /** Ends the screens, and with them their polling. */
    @After
    public void close() {
        opened.forEach(c -> c.pause().stop().destroy());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    MultiStart_Activity openMain() {
        // The main screen is reached the way the app reaches it, using the intent the splash
        // screen starts.
        return open(MultiStart_Activity.class, nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get()));
    }

    /** Serves a copy of the data with one value of a match changed. */
    void change(int match, String key, String value) {
        // Copying first leaves the earlier data object untouched; server.data is then replaced as
        // a whole.
        JsonObject data = server.data.deepCopy();
        data.getAsJsonArray("matches").get(match).getAsJsonObject().addProperty(key, value);
        server.data = data;
    }

    static String text(View row, int... ids) {
        StringBuilder b = new StringBuilder();
        // Puts a bar between texts but not before the first; for example, scorea showing 312 and
        // oversb showing 90.1 give "312|90.1".
        for (int id : ids) b.append(b.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        return b.toString();
    }

    static boolean all(int visibility, View row, int... ids) {
        // Returns false at the first view with a different visibility, and true when no ids are
        // given.
        for (int id : ids) if (row.findViewById(id).getVisibility() != visibility) return false;
        return true;
    }

    @Test
    public void rowsShowEveryMatchInItsArrangementAndFollowThePoll() {
        MultiStart_Activity main = openMain();
        RecyclerView list = main.findViewById(R.id.recyclerMatches);
        RecyclerView upcoming = main.findViewById(R.id.recyclerUpcommingMatches);
        // Three rows in the main list and one in the upcoming list mean both lists have loaded.
        waitFor(() -> list.getChildCount() == 3 && upcoming.getChildCount() == 1);
        View live = list.getChildAt(0), result = list.getChildAt(1);
        assertEquals("India vs Australia, 1st ODI|Today, 2:30 PM|India opt to bat|IND|AUS|245/4|42.3|45|47|Live",
                text(live, R.id.txtTitle, R.id.txtTime, R.id.txtResult, R.id.txtLeftSideTeam, R.id.txtRightSideTeam,
                        R.id.scorea, R.id.overs, R.id.rate, R.id.rate2, R.id.liveTxt));
        assertEquals("312|90.1", text(result, R.id.scorea, R.id.oversb));
        // A live row shows s, rateLL and the animation and hides s1; a result row is the same
        // except that the animation is gone too.
        assertTrue(all(View.VISIBLE, live, R.id.s, R.id.rateLL, R.id.animationView) && all(View.GONE, live, R.id.s1));
        assertTrue(all(View.VISIBLE, result, R.id.s, R.id.rateLL) && all(View.GONE, result, R.id.s1, R.id.animationView));
        // The upcoming match appears both as the last main row and in the upcoming list, laid out
        // the same way in each.
        for (View row : new View[] {list.getChildAt(2), upcoming.getChildAt(0)}) {
            assertEquals("New Zealand vs Pakistan, 3rd T20|NZ|PAK", text(row, R.id.txtTitle, R.id.txtLeftSideTeam_new, R.id.txtRightSideTeam_new));
            assertTrue(all(View.VISIBLE, row, R.id.s1) && all(View.GONE, row, R.id.s, R.id.rateLL, R.id.animationView));
        }

        // On the next poll the upcoming match has started: its row turns to the other arrangement.
        change(2, "MatchType", "Live");
        // Each change copies the current data, so this second change keeps the first.
        change(2, "ScoreA", "12/0");
        waitFor(() -> text(list.getChildAt(2), R.id.scorea).equals("12/0"));
        assertTrue(all(View.VISIBLE, list.getChildAt(2), R.id.s, R.id.animationView) && all(View.GONE, list.getChildAt(2), R.id.s1));

        // An empty answer empties the list.
        server.data.add("matches", new JsonArray());
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void tappingARowOpensThatMatchOnItsFirstTab() {
        MultiStart_Activity main = openMain();
        RecyclerView list = main.findViewById(R.id.recyclerMatches);
        // A non-zero height on the last row means layout is done, so the touch positions below
        // land on the rows.
        waitFor(() -> list.getChildCount() == 3 && list.getChildAt(2).getHeight() > 0);
        String[] extras = {"201|Live|ODI", "202|Result|Test", "203|Upcoming|T20"};
        // the live line; else Playing XI: the plain one for a Test, the tabbed one otherwise
        int[] firstTab = {R.id.mainLLLy, R.id.expandableView, R.id.mainLL};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // The tap is a drag that starts and ends at the vertical middle of the row.
            float y = row.getTop() + row.getHeight() / 2f;
            drag(list, y, y);
            Intent intent = nextStarted(main);
            assertEquals(text(row, R.id.txtTitle), intent.getStringExtra("Match"));
            // Each row passes its match id, type and format as extras.
            assertEquals(extras[i], String.join("|", intent.getStringExtra("MatchId"), intent.getStringExtra("MatchType"), intent.getStringExtra("MatchT")));
            Start_Activity match = open(Start_Activity.class, intent);
            assertTrue(match.findViewById(firstTab[i]) != null);
            // Only the live match, the first row, shows homenav.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, match.findViewById(R.id.homenav).getVisibility());
        }
    }

    @Test
    public void theMatchScreensTabsBackAndLiveTv() {
        Splash_Activity.backPressChance = 1;
        Start_Activity match = open(Start_Activity.class, new Intent().putExtra("MatchId", "201")
                .putExtra("Match", "India vs Australia").putExtra("MatchType", "Live").putExtra("MatchT", "ODI"));
        // Each entry holds the tab's button, the indicator that button makes visible, and a view
        // id that appears once the tab's page has loaded.
        int[][] tabs = {{R.id.navigation_playing11, R.id.upcoming_view, R.id.mainLL}, {R.id.navigation_odds, R.id.result_view, R.id.mainLy},
                {R.id.navigation_stats, R.id.setting_view, R.id.matchDetail}, {R.id.navigation_home, R.id.matches_view, R.id.mainLLLy}};
        for (int[] tab : tabs) {
            match.findViewById(tab[0]).performClick();
            assertEquals(View.VISIBLE, match.findViewById(tab[1]).getVisibility());
            waitFor(() -> match.findViewById(tab[2]) != null);
        }
        // The home tab was chosen last, so the settings indicator is invisible again.
        assertEquals(View.INVISIBLE, match.findViewById(R.id.setting_view).getVisibility());
        match.findViewById(R.id.livetv).performClick();
        // Live TV on the match screen opens the privacy screen.
        assertEquals(PrivacyActivity.class.getName(), nextStarted(match).getComponent().getClassName());
        match.findViewById(R.id.back).performClick();
        assertTrue(match.isFinishing());
    }

    @Test
    public void theUpcomingTabListsRefreshesAndReportsAFailure() {
        MultiStart_Activity main = openMain();
        main.findViewById(R.id.ll_upcoming).performClick();
        waitFor(() -> main.findViewById(R.id.recyclerUpcoming) != null);
        RecyclerView list = main.findViewById(R.id.recyclerUpcoming);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("New Zealand vs Pakistan, 3rd T20", text(list.getChildAt(0), R.id.txtTitle));

        // Turns the first match into an upcoming one, so the pull must list two rows.
        change(0, "MatchType", "Upcoming");
        // The list's parent is the view the pull acts on.
        View swipe = (View) list.getParent();
        pull(swipe);
        waitFor(() -> list.getChildCount() == 2);
        // The newly upcoming match comes first in the list.
        assertEquals("IND", text(list.getChildAt(0), R.id.txtLeftSideTeam_new));

        server.stop();
        pull(swipe);
        // A failed pull on the upcoming tab shows the inter_conn_weak toast.
        waitFor(() -> main.getString(R.string.inter_conn_weak).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUpcomingFailureAfterTheTabIsLeftShowsNothing() throws Exception {
        MultiStart_Activity main = openMain();
        answerLate(0);
        main.findViewById(R.id.ll_upcoming).performClick();
        waitFor(() -> main.findViewById(R.id.recyclerUpcoming) != null);
        // Leaving for settings removes the upcoming list before its answer fails, and the two
        // seconds of idling that follow must show no toast.
        main.findViewById(R.id.ll_setting).performClick();
        waitFor(() -> main.findViewById(R.id.recyclerUpcoming) == null);
        idleFor(2000);
        assertNull(ShadowToast.getLatestToast());
    }
}
