// Plain stand-in for Firebase Cloud Messaging's service base class
// (com.google.firebase:firebase-messaging; the served builds are androidx-based, the
// support-library ones are not served): no push arrives on this host, so nothing calls
// onMessageReceived unless a caller (a test) delivers a RemoteMessage itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
