package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

/**
 * Stand-in for Twitter's account API. Twitter is not reachable from here, so checking the
 * credentials always fails.
 */
public class AccountService {

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new Call<>();
    }

    /**
     * A call that fails when it is run.
     */
    public static class Call<T> {
        public void enqueue(Callback<T> callback) {
            callback.failure(new TwitterException("Twitter is not reachable"));
        }
    }
}
