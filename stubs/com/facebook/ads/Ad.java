package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad (not served here): what every ad type is. */
public interface Ad {
}
