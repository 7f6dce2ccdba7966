/*
 * Receives the Custom Tabs client on connection, and a notice on disconnection.
 */
package com.cylemex.girlsnumber.quk;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onConnected(CustomTabsClient customTabsClient);
    void onDisconnected();

}
