/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.common.api;

/** A result that is already there: the callback gets it at once. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Runs the callback inside this call, whereas Play services posts it to the main thread.
     */
    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
