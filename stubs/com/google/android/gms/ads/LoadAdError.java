package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's LoadAdError (not served here): the error of an ad load. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
