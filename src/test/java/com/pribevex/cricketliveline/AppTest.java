/*
 * Base class for the app tests. Before each test, it starts a ScoreServer on test-data.json,
 * routes the app's HTTP through it, and clears Splash_Activity's static flags and
 * AppRater.instance; otherwise state from one test would leak into the next in the same JVM. After
 * each test, it stops the server and any late server. The helpers run Robolectric's main looper in
 * step with real time, so network threads can answer. They also fake touches, open screens with
 * the extras the app expects, and follow activity starts.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.sun.net.httpserver.HttpServer;

import app.fragments.BaseFragment;
import app.rate.AppRater;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import scoreserver.ScoreServer;

/**
 * Runs the stand-in server in-process on the test data, and resets the app's process-wide state.
 */
public abstract class AppTest {
    public ScoreServer server;
    public HttpServer late;

    @Before
    public void startServer() throws Exception {
        // The data is loaded again for each test, so edits made through config() do not carry
        // over.
        server = new ScoreServer(ScoreServer.load(Paths.get("src/test/resources/test-data.json")));
        server.useAsProxy();
        Splash_Activity.navigationStarted = false;
        Splash_Activity.interstitialReady = false;
        Splash_Activity.configFailed = false;
        Splash_Activity.mainLaunched = false;
        AppRater.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // late exists only in tests that called answerLate.
        if (late != null) {
            late.stop(0);
        }
    }

    /** Sends this JVM's HTTP to a server that holds each request 300 ms, then answers with the status (0: drops it). */
    public void answerLate(int status) throws IOException {
        // Port 0 lets the OS pick a free port; backlog 0 means the system default.
        late = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        late.createContext("/", exchange -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // The handler may throw only IOException, so an interruption is wrapped in one.
                throw new IOException(e);
            }
            // For a status of 0 or less, no headers are sent, and close ends the connection
            // without a response.
            if (status > 0) {
                // A length of -1 means the response has no body.
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
        late.start();
        // Only http.proxyPort is set, so traffic reaches late only if the proxy host already names
        // this machine.
        System.setProperty("http.proxyPort", String.valueOf(late.getAddress().getPort()));
    }

    public JsonObject config() {
        // Returns the live object inside server.data, so any property added to it is what the
        // server delivers for the app's package.
        return server.data.getAsJsonObject("configs").getAsJsonObject("com.pribevex.cricketliveline");
    }

    /** Runs the main looper, its clock going along with real time, until done holds or 10 s pass. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advances the looper clock by 10 ms and runs the tasks due. The sleep below keeps
            // real time in step, so a 300 ms late answer takes about 30 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks done once more after the loop, so success on the last round passes and anything
        // else fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for ms of real time. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The strict > ensures at least ms has elapsed before returning.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A finger's down, move and up on the view, from fromY to toY. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events use x 20, the same down and event time, and metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, toY, 0));
    }

    /** Pulls the view down far enough to refresh it. */
    public static void pull(View view) {
        // Drags 390 pixels, from y 10 to y 400.
        drag(view, 10, 400);
    }

    /** Opens the match screen with the extras the match lists give it. */
    public static ActivityController<Start_Activity> openMatch(String matchId, String type, String format) {
        // Match is always "A vs B"; setup drives the activity through create, start and resume,
        // then makes it visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Start_Activity.class).putExtra("MatchId", matchId)
                .putExtra("Match", "A vs B").putExtra("MatchType", type).putExtra("MatchT", format);
        return Robolectric.buildActivity(Start_Activity.class, intent).setup();
    }

    /** Opens a live match's screen, taps one of its bottom tabs and returns the fragment it shows. */
    public static BaseFragment openTab(String matchId, int tabId) {
        // The match always opens as a live ODI.
        Start_Activity activity = openMatch(matchId, "Live", "ODI").get();
        activity.findViewById(tabId).performClick();
        // Idling lets the tab click's fragment transaction commit before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.currentFragment;
    }

    public static String text(View root, int id) {
        // Throws NullPointerException if no view has the id, and ClassCastException if the view is
        // not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the activity to start another, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent queued, and get removes it, so a later call waits for a new
        // start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Launches the splash and follows it to the main screen. */
    public static MultiStart_Activity launchMain() {
        Intent main = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        // The splash's own intent builds the main screen, so its extras reach MultiStart_Activity.
        return Robolectric.buildActivity(MultiStart_Activity.class, main).setup().get();
    }
}
