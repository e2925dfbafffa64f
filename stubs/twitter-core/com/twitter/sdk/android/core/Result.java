/*
 * Stand-in for com.twitter.sdk.android.core.Result of the Twitter Kit SDK (discontinued, not served by
 * the registry): the answer of a successful Twitter call. Sign-in can't be had here, so none is made.
 */
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
