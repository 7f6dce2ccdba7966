package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's FullScreenContentCallback (not served here): every callback does nothing by default. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
