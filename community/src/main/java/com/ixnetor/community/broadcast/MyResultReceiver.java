package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Twitter Kit's background tweet upload result (TweetUploadService's success or failure
 * broadcast) and passes it on to the listener of the share that started the upload.
 */
public class MyResultReceiver extends BroadcastReceiver {

    public static final String UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";

    public interface TwitterShareListener {
        void onSuccess();

        void onFail();
    }

    private static TwitterShareListener sListener;

    /** The listener for the next upload result (replaces an earlier one). */
    public static void initMyReceiver(TwitterShareListener listener) {
        sListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TwitterShareListener listener = sListener;
        if (listener == null || intent == null) {
            return;
        }
        if (UPLOAD_SUCCESS.equals(intent.getAction())) {
            sListener = null;
            listener.onSuccess();
        } else if (UPLOAD_FAILURE.equals(intent.getAction())) {
            sListener = null;
            listener.onFail();
        }
    }
}
