package com.onesignal;

/** Stand-in for OneSignal's OSNotificationOpenedResult (not served here): the notification that was opened. */
public class OSNotificationOpenedResult {

    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
