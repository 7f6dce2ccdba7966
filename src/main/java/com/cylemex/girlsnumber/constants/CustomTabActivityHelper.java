/*
 * Opens a URI in a Custom Tabs browser when one is found, and otherwise hands it to a fallback
 * that the caller supplies. It also tracks a Custom Tabs service connection through the
 * ServiceConnectionCallback hooks. onConnected stores the client, warms up the browser and
 * notifies the optional CustomTabConnectionCallback. onDisconnected clears the client and the
 * connection, then notifies the same callback.
 */
package com.cylemex.girlsnumber.constants;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.cylemex.girlsnumber.quk.CustomTabsHelper;
import com.cylemex.girlsnumber.quk.ServiceConnectionCallback;

public class CustomTabActivityHelper implements ServiceConnectionCallback {
    private CustomTabsServiceConnection mConnection;
    private CustomTabConnectionCallback mConnectionCallback;
    private CustomTabsClient mCustomTabsClient;
    private CustomTabsSession mCustomTabsSession;

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    /**
     * The intent is pinned to the package that CustomTabsHelper found, so the tab opens in that
     * browser. When no package is found and no fallback is given, the call does nothing.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback customTabFallback) {
        String packageName = CustomTabsHelper.findPackageName(activity);
        if (packageName == null) {
            if (customTabFallback != null) {
                customTabFallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public void onDisconnected() {
        this.mCustomTabsClient = null;
        this.mConnection = null;
        if (mConnectionCallback != null) {
            mConnectionCallback.onTabsDisconnected();
        }
    }
    public interface CustomTabConnectionCallback {
        void onTabsConnected();

        void onTabsDisconnected();
    }

    @Override
    public void onConnected(CustomTabsClient client) {
        this.mCustomTabsClient = client;
        // warmup asks the browser to start its process ahead of time; its flags argument is
        // reserved and passed as 0.
        client.warmup(0L);
        if (mConnectionCallback != null) {
            mConnectionCallback.onTabsConnected();
        }
    }
}
