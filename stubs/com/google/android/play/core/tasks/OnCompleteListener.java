package com.google.android.play.core.tasks;

/** Stand-in for Play Core's OnCompleteListener (not served here). */
public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
