/*
 * Checks the splash's start-up path. It reads the app's remote config from the fake server into
 * Splash_Activity's static fields, starts the main screen and finishes. The main screen then opens
 * on its matches tab. A missing config entry or a stopped server sets configFailed, yet the main
 * screen still opens. With mobile and Wi-Fi both disconnected, the splash shows a retry dialog;
 * retrying once Wi-Fi connects moves on.
 */
package com.pribevex.cricketliveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.pribevex.cricketliveline.Activity.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void splashReadsTheConfigAndOpensTheMatchesTab() {
        // Each config key feeds one static field: google_native feeds secondaryInterstitialId,
        // counter_banner feeds bannerChance and redirect_url feeds liveTvUrl.
        config().addProperty("google_native", "g-native-1");
        config().addProperty("counter_banner", 3);
        config().addProperty("redirect_url", "http://tv.scores.example/now");
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MultiStart_Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(Splash_Activity.configFailed);
        assertEquals("g-native-1", Splash_Activity.secondaryInterstitialId);
        assertEquals(3, Splash_Activity.bannerChance);
        assertEquals("http://tv.scores.example/now", Splash_Activity.liveTvUrl);

        // The main screen is built from the intent the splash started, so it receives the same
        // extras.
        ActivityController<MultiStart_Activity> controller = Robolectric.buildActivity(MultiStart_Activity.class, main).setup();
        MultiStart_Activity activity = controller.get();
        // The matches list appears only after the tab's fragment inflates. The results view is
        // INVISIBLE, not GONE.
        waitFor(() -> activity.findViewById(R.id.recyclerMatches) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matches_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.result_view).getVisibility());
        // Stops the matches tab's polling.
        controller.pause().stop().destroy();
    }

    @Test
    public void aConfigThatFailsOrIsEmptyStillOpensTheMainScreen() {
        // Removing this package's entry leaves a configs object without it, the empty case.
        // Stopping the server later covers the failed fetch.
        server.data.getAsJsonObject("configs").remove("com.pribevex.cricketliveline");
        Intent main = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        assertEquals(MultiStart_Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(Splash_Activity.configFailed);

        // configFailed is static and was set by the first case, so it must be cleared before the
        // second case can prove anything.
        Splash_Activity.configFailed = false;
        server.stop();
        main = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        assertEquals(MultiStart_Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(Splash_Activity.configFailed);
    }

    @Test
    public void offlineTheSplashAsksToRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked disconnected, so the splash sees no connection at all.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("Please Check Your Internet Connection", shadowOf(alert).getMessage().toString());
        assertEquals("Retry", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // Only Wi-Fi comes back. One connected type is enough for Retry to dismiss the alert and
        // start the main screen.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertEquals(MultiStart_Activity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
