package com.google.android.gms.ads.nativead;

/** Stand-in for the AdMob SDK's NativeAd (not served here): no native ad ever loads, so none is made. */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract void destroy();
}
