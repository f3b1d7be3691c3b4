/*
 * Holds the Twitter session and profile passed back to callers, plus a callback base whose login
 * and share methods do nothing unless overridden.
 */
package com.ixnetor.community.helper.twitter;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class ThirdPartyWrapper {
    public static class TwitterWrapper {
        public TwitterSession twitterSession;
        public User user;
    }

    public static abstract class ThirdPartyCallback{
        public void onTwitterLogin(TwitterWrapper wrapper, boolean isSuccess) {
        }

        public void onTwitterShare(boolean isSuccess) {

        }
    }

}
