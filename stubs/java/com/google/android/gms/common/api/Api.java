package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services (not served here): names an API that a GoogleApiClient can be
 * built with.
 *
 * @param <O> type of the options the API is added with
 */
public final class Api<O> {
}
