/*
 * Reacts to a tapped push notification. When its additional data holds the ConstantValues.QUREKA
 * key, it opens NotiActivity from the application context; other notifications are ignored here.
 */
package com.cylemex.girlsnumber;

import android.content.Intent;

import com.cylemex.girlsnumber.constants.ConstantValues;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationHandler  implements OneSignal.OSNotificationOpenedHandler  {

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        OSNotification notification = result.getNotification();
        JSONObject data = notification.getAdditionalData();
        if(data != null ) {
            String isQureka = data.optString(ConstantValues.QUREKA, null);

            if(isQureka != null ){
                Intent intent = new Intent(MyApplication.getAppContext(), NotiActivity.class);
                // NEW_TASK is required when starting from a non-activity context; CLEAR_TOP
                // removes activities above an existing NotiActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyApplication.getAppContext().startActivity(intent);
            }
        }

    }
}
