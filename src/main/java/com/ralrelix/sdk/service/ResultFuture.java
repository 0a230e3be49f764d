package com.ralrelix.sdk.service;

import com.ralrelix.sdk.wakelock.ResultCallback;

import java.io.IOException;

/**
 * A result a job waits for: set by the callback it is given, or step by step through setResult,
 * setError and finish.
 */
public class ResultFuture<T> implements ResultCallback<T> {
    public T result;
    public Exception error;
    public boolean done;

    public synchronized void setResult(T result) {
        this.result = result;
    }

    public synchronized void setError(int code, String message) {
        this.error = new IOException(message + " (" + code + ")");
    }

    public synchronized void finish() {
        done = true;
        notifyAll();
    }

    public void fail(int code, String message) {
        setError(code, message);
        finish();
    }

    @Override
    public void onSuccess(T result) {
        setResult(result);
        finish();
    }

    @Override
    public void onFailure(int code, String message) {
        fail(code, message);
    }

    /**
     * Waits until done, then gives the result or throws the error.
     */
    public synchronized T await() throws Exception {
        while (!done) {
            wait();
        }
        if (error != null) {
            throw error;
        }
        return result;
    }
}
