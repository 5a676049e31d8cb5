package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served here): receives the result of a PendingResult.
 *
 * @param <R> type of the result
 */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
