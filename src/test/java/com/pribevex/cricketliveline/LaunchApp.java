/*
 * Runs the app outside a device and prints what it shows. main serves a JSON data file through
 * ScoreServer, then runs this class's launch test through JUnitCore and exits with 0 only if that
 * test passed. The test opens the main screen, waits a fixed three seconds, and prints every
 * visible, non-empty text in the screen's view tree and in any dialog still showing.
 */
package com.pribevex.cricketliveline;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

/**
 * The start: serves the data file (the example by default), launches the launcher activity, runs
 * through the splash to the main screen and prints what it shows.
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.pribevex.cricketliveline.LaunchApp [-Dexec.args=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        // These are set before JUnitCore starts the Robolectric runner, so the runner sees them.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("java.vm.name", "Dalvik");
        // With no argument, the example data under stubs is served.
        String file = args.length > 0 ? args[0] : "stubs/scoreserver/example-data.json";
        ScoreServer server = new ScoreServer(ScoreServer.load(Paths.get(file)));
        server.useAsProxy();
        System.out.println("Score server on port " + server.port() + " serving " + file);
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Robolectric leaves a non-daemon main thread running.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Activity main = AppTest.launchMain();
        // Lets the screen's first answers arrive.
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true only after three seconds of wall-clock time, so this waits a
        // fixed time rather than for any view state.
        AppTest.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "  ");
        // Dialogs sit in their own windows, outside the activity's decor view, so each one still
        // showing is printed on its own.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    static void print(View view, String indent) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are printed with the same indent, so the output is flat and in depth-first
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
