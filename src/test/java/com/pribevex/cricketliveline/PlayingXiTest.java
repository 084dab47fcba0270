/*
 * Checks the Playing XI screen of an upcoming match. Formats other than Test show one team per tab
 * in a pager; Test shows every team in one view, whose headers fold and unfold their players. The
 * squads come from a JSON fixture through the fake server. shown renders any view tree as the
 * texts of its visible TextViews in layout order, each followed by "|", so assertions compare what
 * a user sees. A pull refetches; a failed pull must keep the last squad and show the
 * weak-connection toast.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class PlayingXiTest extends AppTest {
    /**
     * The Test view fully unfolded. An empty TextView follows each team name, which gives "IND||".
     * C Smith has an empty role, which gives "C Smith||".
     */
    static final String SQUADS = "IND||A Kumar|Batsman|B Singh|Bowler|AUS||C Smith||";

    @Before
    public void addMatch() throws Exception {
        server.data.add("matches", ScoreServer.load(Paths.get("src/test/resources/issue7.json")).get("matches"));
    }

    /** Opens the match screen as a match list does; a match not yet live opens on Playing XI. */
    static Start_Activity open(String format) {
        return openMatch("7", "Upcoming", format).get();
    }

    /** The texts of the TextViews shown under v, each followed by "|". */
    static String shown(View v) {
        // A TextView counts only while isShown is true, and that also needs every ancestor to be
        // visible. The recursion still walks folded or off-tab groups, but their texts drop out.
        StringBuilder s = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Returns the layout it pulled, so callers can wait on it and read the views below it.
     */
    static SwipeRefreshLayout pull(Start_Activity a) {
        SwipeRefreshLayout layout = a.findViewById(R.id.swipeRefreshLayout);
        pull(layout);
        return layout;
    }

    @Test
    public void otherFormatsListEachTeamOnItsOwnTab() {
        Start_Activity a = open("T20");
        View pager = a.findViewById(R.id.IPager);
        // The pager first shows only IND's page. Clicking the second tab must switch it to AUS
        // alone.
        waitFor(() -> shown(pager).equals("A Kumar|Batsman|B Singh|Bowler|"));
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).l);
        ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        assertEquals("C Smith||", shown(pager));
    }

    @Test
    public void testMatchesShowEachTeamUnderAHeaderThatFoldsItsPlayers() {
        Start_Activity a = open("Test");
        ViewGroup view = a.findViewById(R.id.expandableView);
        waitFor(() -> shown(view).equals(SQUADS));
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).l);
        // A header click toggles only its own team. AUS's header is child 3, after IND's header
        // and IND's two player rows, which stay children while hidden. Unfolding IND afterwards
        // leaves AUS folded.
        view.getChildAt(0).performClick();
        assertEquals("IND||AUS||C Smith||", shown(view));
        view.getChildAt(3).performClick();
        assertEquals("IND||AUS||", shown(view));
        view.getChildAt(0).performClick();
        assertEquals("IND||A Kumar|Batsman|B Singh|Bowler|AUS||", shown(view));
    }

    @Test
    public void aPullShowsAChangedSquadAndAFailedOneTheToast() {
        // Both formats of the same match stay open together, so one server change must refresh
        // each on its own pull.
        Start_Activity[] screens = {open("T20"), open("Test")};
        for (Start_Activity a : screens) {
            waitFor(() -> shown(a.findViewById(R.id.main_container)).contains("A Kumar|Batsman|"));
        }
        // Replaces entry 0's squads with IND holding only D Rao and AUS holding nobody. Each
        // format then flattens this differently, as the assertion below expects.
        server.data.getAsJsonArray("matches").get(0).getAsJsonObject().add("players", JsonParser.parseString(
                "{Teams: [{Name: 'IND', Players: [{Name: 'D Rao'}]}, {Name: 'AUS', Players: []}]}"));
        for (Start_Activity a : screens) {
            SwipeRefreshLayout layout = pull(a);
            waitFor(() -> !layout.l);
            assertEquals(a == screens[0] ? "||D Rao||" : "IND||D Rao||AUS||", shown(layout));
        }
        // With the server stopped, every pull fails. The toast is reset per screen, so each screen
        // must raise its own toast, and each must keep the squad from the last good pull.
        server.stop();
        for (Start_Activity a : screens) {
            ShadowToast.reset();
            SwipeRefreshLayout layout = pull(a);
            waitFor(() -> !layout.l);
            assertEquals(a.getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
            assertEquals(a == screens[0] ? "||D Rao||" : "IND||D Rao||AUS||", shown(layout));
        }
    }

    @Test
    public void aFailureAfterTheScreenIsLeftShowsNothing() throws Exception {
        // Both formats are opened and torn down before the late answer arrives. The 2000 ms idle
        // then lets it arrive, and no toast may appear.
        answerLate(0);
        for (String format : new String[] {"T20", "Test"}) {
            openMatch("7", "Upcoming", format).pause().stop().destroy();
        }
        idleFor(2000);
        assertNull(ShadowToast.getLatestToast());
    }
}
