package app.core.ad.internal.play;

import android.content.Intent;
import android.os.Bundle;

import core.client.MActivityManager;

/** Tells a running game about an ad shown over it: a broadcast of the game's action with the event's number. */
public final class AdPlayHelper {
    public static final AdPlayHelper instance = new AdPlayHelper();

    private AdPlayHelper() {
    }

    public static void sendEvent(AdPlayHelper helper, String action, int event, Bundle extras) {
        Intent intent = new Intent(action).putExtra("event", event);
        if (extras != null) {
            intent.putExtras(extras);
        }
        MActivityManager.get().sendBroadcast(intent);
    }
}
