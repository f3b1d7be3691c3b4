// Plain stand-in for the virtual-app engine's entry (the engine that installs and runs games inside
// the app is not rebuilt here): no game is installed in it, so none can be resumed or launched.
package core.client;

public class MetaCore {
    private static final MetaCore INSTANCE = new MetaCore();

    public static MetaCore get() {
        return INSTANCE;
    }

    /** Brings the game forward, starting it when it is not running; false: the engine has no such game. */
    public boolean resumeOrLaunchApp(String packageName) {
        return false;
    }

    /** Whether the game is installed in the engine; none is here. */
    public boolean isAppActive(String packageName) {
        return false;
    }

    /** The intent that starts the game inside the engine for the user; null: the engine has no such game. */
    public android.content.Intent getLaunchIntent(String packageName, int userId) {
        return null;
    }
}
