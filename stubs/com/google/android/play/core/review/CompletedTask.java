package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/** Part of the Play In-App Review stand-in (not served here): a task that has already succeeded. */
class CompletedTask<ResultT> extends Task<ResultT> {

    private final ResultT result;

    CompletedTask(ResultT result) {
        this.result = result;
    }

    @Override
    public Task<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(CompletedTask.this);
            }
        });
        return this;
    }

    @Override
    public boolean isSuccessful() {
        // Always true here, whereas a real Play review request can fail.
        return true;
    }

    @Override
    public ResultT getResult() {
        return result;
    }
}
