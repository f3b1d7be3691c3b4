package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/**
 * Stand-in for the Twitter REST client of a session.
 */
public class TwitterApiClient {

    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService();
    }
}
