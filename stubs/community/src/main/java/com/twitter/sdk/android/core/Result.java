package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's call result: the data and the HTTP response it came with.
 */
public class Result<T> {

    public final T data;
    public final okhttp3.Response response;

    public Result(T data, okhttp3.Response response) {
        this.data = data;
        this.response = response;
    }
}
