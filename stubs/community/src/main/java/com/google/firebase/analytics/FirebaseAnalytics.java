// Plain stand-in for Firebase Analytics (com.google.firebase:firebase-analytics; the served builds
// are androidx-based, the support-library ones are not served): events are accepted and dropped,
// nothing is reported. The event and parameter names are the SDK's.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    private FirebaseAnalytics() {
    }

    public void logEvent(String name, Bundle params) {
        // no analytics service here: the event is dropped
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_ITEM_LIST = "view_item_list";
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
        public static final String JOIN_GROUP = "join_group";
    }

    public static class Param {
        public static final String SIGN_UP_METHOD = "sign_up_method";
        public static final String ITEM_ID = "item_id";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String GROUP_ID = "group_id";
    }
}
