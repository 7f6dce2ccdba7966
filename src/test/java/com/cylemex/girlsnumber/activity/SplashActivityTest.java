/*
 * Checks SplashActivity's start-up path with Robolectric's main looper, where queued work runs
 * only on an idle call. With a network, the first idle must store the banner id, link and rate
 * text in AppPreferences while starting nothing, and only 2500 ms later does StartupActivity start
 * and the splash finish. A pause-to-resume cycle during that wait must still give a single start.
 * Without a network, a "No Internet Connection" dialog appears, and its positive button retries.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withNetworkStoresRemoteConfigThenOpensStartupAfterInterstitial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(R.string.AD_BANNER), AppPreferences.getInstance().getString(ConstantValues.BANNER_ID));
        assertEquals(splash.getString(R.string.qk_link), AppPreferences.getInstance().getString(ConstantValues.QUREKA_LINK));
        assertEquals("Do you love this app?", AppPreferences.getInstance().getString(ConstantValues.RATE_TEXT));
        // The first idle runs only work that is due now, so the delayed navigation must not have
        // started yet.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(StartupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningDuringTheDelayOpensStartupOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A full pause, stop, restart, start and resume during the wait must not schedule a second
        // navigation.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(StartupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second poll that returns null shows StartupActivity was started only once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkShowsDialogWhoseTryAgainChecksAgain() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The default network info is saved so it can be restored before Try Again is tapped.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // The network is restored before the click so that the retry's check passes and the usual
        // 2500 ms wait follows.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(StartupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
