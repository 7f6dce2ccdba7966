package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK's OnInitializationCompleteListener (not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
