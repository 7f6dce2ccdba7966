package com.google.android.play.core.tasks;

/** Stand-in for Play Core's Task (not served here): the outcome of a Play call. */
public abstract class Task<ResultT> {

    /** The listener is called on the main thread, after this call returns. */
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();
}
