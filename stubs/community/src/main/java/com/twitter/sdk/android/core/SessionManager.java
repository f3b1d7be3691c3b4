package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's session store. No one signs in to Twitter on this machine, so there
 * is never an active session.
 */
public class SessionManager<T> {

    public T getActiveSession() {
        return null;
    }
}
