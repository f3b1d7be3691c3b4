package com.twitter.sdk.android.core;

/**
 * Stand-in for the Twitter Kit error type (Twitter Kit is not served by any registry).
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
