package com.ralrelix.sdk.wakelock;

/**
 * Told how an asynchronous call ended: with its result, or with an error code and message.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
