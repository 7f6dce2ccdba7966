package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's AdLoadCallback (not served here): every callback does nothing by default. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
