// Plain stand-in for Firebase Instance ID (com.google.firebase:firebase-iid; the served builds are
// androidx-based, the support-library ones are not served): there is no Play services push
// registration here, so there is never a token (null).
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The push token; null: this device is not registered for push. */
    public String getToken() {
        return null;
    }
}
