/*
 * Checks that AdsUtils calls each caller's listener exactly once when no ad loads, with
 * StartupActivity used only as a host. The Google call, passed true, opens the shared
 * ConstantValues.alertDialogAds at once. After both loads fail and all later timeouts pass, each
 * list must hold one value and the dialog must be closed.
 */
package com.cylemex.girlsnumber.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cylemex.girlsnumber.activity.StartupActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {

    @Test
    public void listenersAreCalledOnceWhenNoAdCanBeShown() {
        Activity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // The lists collect every value the listeners receive, so a repeated call would show up as
        // a second entry.
        List<Integer> google = new ArrayList<>();
        List<Integer> facebook = new ArrayList<>();

        AdsUtils.getInstance().showInterstitial(activity, 10000, true, false, google::add);
        assertTrue(ConstantValues.alertDialogAds.isShowing());
        AdsUtils.getInstance().showFbInterstitial(activity, 10000, false, false, facebook::add);

        // Both loads fail; the timeouts that pass later call nothing again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Arrays.asList(0), google);
        assertEquals(Arrays.asList(2), facebook);
        assertFalse(ConstantValues.alertDialogAds.isShowing());
    }
}
