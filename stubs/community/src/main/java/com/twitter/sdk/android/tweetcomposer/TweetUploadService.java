package com.twitter.sdk.android.tweetcomposer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Twitter Kit's background tweet upload. Twitter is not reachable from here, so it
 * sends the kit's failure broadcast and stops.
 */
public class TweetUploadService extends Service {

    public static final String UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent failure = new Intent(UPLOAD_FAILURE);
        failure.setPackage(getPackageName());
        sendBroadcast(failure);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
