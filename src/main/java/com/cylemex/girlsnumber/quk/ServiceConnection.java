/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback held
 * through a weak reference. The connection therefore never keeps the callback alive, and events
 * arriving after it is collected are dropped.
 */
package com.cylemex.girlsnumber.quk;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class ServiceConnection extends CustomTabsServiceConnection {

    /**
     * Must be assigned before the service connects or disconnects. Calling get() on a null field
     * throws NullPointerException.
     */
    public WeakReference<ServiceConnectionCallback> mConnectionCallback;

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null){
            connectionCallback.onConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null )
            connectionCallback.onDisconnected();
    }
}
