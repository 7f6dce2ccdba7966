package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's OSNotification (not served here): a notification's additional data. */
public class OSNotification {

    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
