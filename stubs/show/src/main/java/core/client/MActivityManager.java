// Plain stand-in for the virtual-app engine's activity manager (the engine that runs games inside
// the app is not rebuilt here): it starts the engine's launch intents; there are none, since the
// engine holds no game.
package core.client;

import android.content.Intent;

public class MActivityManager {
    private static final MActivityManager INSTANCE = new MActivityManager();

    public static MActivityManager get() {
        return INSTANCE;
    }

    /** Starts a game activity inside the engine for the user; -1: nothing to start. */
    public int startActivity(Intent intent, int userId) {
        return -1;
    }
}
