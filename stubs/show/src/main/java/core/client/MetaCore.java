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

    /** Whether the engine holds the game; it holds none. */
    public boolean isAppInstalled(String packageName) {
        return false;
    }

    /** Removes the game from the engine (or deletes its files); it holds none, so nothing is removed. */
    public boolean uninstallOrDelete(String packageName, boolean delete) {
        return false;
    }

    /** Installs a game's apk into the engine; there is no engine to install into, so it is refused. */
    public boolean installPackage(String packageName, String apkPath) {
        return false;
    }
}
