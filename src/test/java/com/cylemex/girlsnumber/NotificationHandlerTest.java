/*
 * Checks how the handler that MyApplication sets up routes an opened OneSignal notification. The
 * payload decides whether NotiActivity starts.
 */
package com.cylemex.girlsnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.cylemex.girlsnumber.constants.ConstantValues;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHandlerTest {

    @Test
    public void openedNotificationWithQurekaKeyOpensLinkScreenOthersAreIgnored() throws Exception {
        // MyApplication has set up OneSignal with its NotificationHandler.
        Application app = RuntimeEnvironment.getApplication();
        // A payload without the QUREKA key starts no activity.
        OneSignal.openNotification(new JSONObject().put("title", "news"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the QUREKA key present, here with the value "1", NotiActivity is started.
        OneSignal.openNotification(new JSONObject().put(ConstantValues.QUREKA, "1"));
        assertEquals(NotiActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
