package com.google.android.play.core.review;

/** Stand-in for Play In-App Review's ReviewInfo (not served here): a token for one review flow. */
public class ReviewInfo {

    ReviewInfo() {
    }
}
