/*
 * Sets up app-wide services once when the process starts. It stores the application context in a
 * static field for classes that have no context of their own, then starts the ad, preference,
 * Firebase and push-notification libraries, and registers last a handler for opened notifications.
 */
package com.cylemex.girlsnumber;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import unnamed.AppInitializer;
import unnamed.AppPreferences;

public class MyApplication extends Application
{
    public static Context context;
    public FirebaseAnalytics mFirebaseAnalytics;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Assigned first so that getAppContext returns a usable context to code that runs later,
        // such as NotificationHandler starting an activity.
        context=getApplicationContext();
        AudienceNetworkAds.initialize(this);


        AppPreferences.init(MyApplication.this);

        FirebaseApp.initializeApp(MyApplication.this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppInitializer.initialize(MyApplication.this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        OneSignal.setNotificationOpenedHandler(new NotificationHandler());
    }

    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
}
