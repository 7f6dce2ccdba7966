package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK's InitializationStatus (not served here): carries nothing. */
public interface InitializationStatus {
}
