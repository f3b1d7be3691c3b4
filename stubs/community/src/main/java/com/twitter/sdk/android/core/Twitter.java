package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for Twitter Kit's start-up call; nothing is set up, Twitter is not reachable here.
 */
public class Twitter {

    public static void initialize(Context context) {
    }
}
