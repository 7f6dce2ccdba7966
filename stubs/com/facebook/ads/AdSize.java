package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdSize (not served here): the one banner size the app asks for. */
public enum AdSize {
    BANNER_HEIGHT_50
}
