package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's AdListener (not served here): every callback does nothing by default. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
