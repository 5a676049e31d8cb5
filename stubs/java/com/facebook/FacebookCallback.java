package com.facebook;

/**
 * Stand-in for the Facebook SDK (not served here): receives the outcome of a Facebook operation.
 *
 * @param <RESULT> type of the result of a successful operation
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
