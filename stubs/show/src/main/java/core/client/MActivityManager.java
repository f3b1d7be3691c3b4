// Plain stand-in for the virtual-app engine's activity manager (the engine that runs games inside
// the app is not rebuilt here): it starts the engine's launch intents; the game (its Application,
// VirtualGame) starts with its first activity.
package core.client;

import android.content.Intent;

public class MActivityManager {
    private static final MActivityManager INSTANCE = new MActivityManager();

    public static MActivityManager get() {
        return INSTANCE;
    }

    /** Starts a game activity inside the engine for the user; -1: nothing to start. */
    public int startActivity(Intent intent, int userId) {
        String packageName = intent == null ? null : intent.getStringExtra(GameActivity.EXTRA_PACKAGE);
        if (packageName == null || !MetaCore.get().isAppInstalled(packageName)) return -1;
        VirtualGame.host().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 0;
    }

    /** Sends a broadcast into the running games (their receivers are registered in this process). */
    public void sendBroadcast(Intent intent) {
        VirtualGame.host().sendBroadcast(intent);
    }
}
