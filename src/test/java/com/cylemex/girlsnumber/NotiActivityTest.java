/*
 * Robolectric tests of NotiActivity: creating it opens a link in a browser, and its btnChat and
 * btnCall buttons lead to MainActivity. Each test works through the app's AppPreferences and reads
 * the queue of activities the app started. The button tests first drain the browser intent that
 * creation starts.
 */
package com.cylemex.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cylemex.girlsnumber.activity.MainActivity;
import com.cylemex.girlsnumber.constants.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NotiActivityTest {

    /**
     * setup runs create, start and resume, so the link has already been opened when this returns.
     */
    private static NotiActivity open() {
        return Robolectric.buildActivity(NotiActivity.class).setup().get();
    }

    /**
     * Takes the oldest intent the app started from the queue, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drainStarted() {
        while (nextStarted() != null) {
            // The link opened on creation is not what these tests check.
        }
    }

    @Test
    public void opensStoredLinkOrDefaultInBrowser() {
        // A stored link takes precedence over the qk_link resource.
        AppPreferences.getInstance().putString(ConstantValues.QUREKA_LINK, "https://example.org/quiz");
        open();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/quiz"), view.getData());

        // Putting null removes the key, so the activity falls back to qk_link.
        AppPreferences.getInstance().putString(ConstantValues.QUREKA_LINK, null);
        NotiActivity activity = open();
        view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.qk_link)), view.getData());
    }

    @Test
    public void missingBrowserToasts() {
        // With checkActivities on, starting an intent that no activity handles fails, as on a
        // device without a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();

        assertEquals("Browser not found", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void chatButtonShowsInterstitialThenReturnsToMain() {
        NotiActivity activity = open();
        drainStarted();

        activity.findViewById(R.id.btnChat).performClick();
        // The click alone starts nothing; MainActivity opens from the ad flow once the main looper
        // runs its queued tasks.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The interstitial path records IS_ADS so that later presses skip the ad.
        assertTrue(AppPreferences.getInstance().getBoolean("IS_ADS"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callButtonSkipsAdOnceShown() {
        // IS_ADS is already true, so the click below opens MainActivity at once, without running
        // the looper.
        AppPreferences.getInstance().putBoolean("IS_ADS", true);
        NotiActivity activity = open();
        drainStarted();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnCall).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
