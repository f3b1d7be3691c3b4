// Plain stand-in for the virtual-app engine's entry (the engine that installs and runs games inside
// the app is not rebuilt here). It keeps the games installed into it (package name and apk) and
// "runs" one as the engine would for the host's own in-game code: in this process, with a game
// Application of its own and a placeholder activity (GameActivity) instead of the game's screens,
// both handed to the host's VirtualLifecycleRegistry (VirtualGame). No game code is loaded.
package core.client;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetaCore {
    private static final MetaCore INSTANCE = new MetaCore();

    /** Package name to the installed apk's path. */
    private final Map<String, String> installed = new ConcurrentHashMap<>();

    public static MetaCore get() {
        return INSTANCE;
    }

    /** Brings the game forward, starting it when it is not running; false: the engine has no such game. */
    public boolean resumeOrLaunchApp(String packageName) {
        Intent intent = getLaunchIntent(packageName, 0);
        return intent != null && MActivityManager.get().startActivity(intent, 0) >= 0;
    }

    /** Whether the game is installed in the engine. */
    public boolean isAppActive(String packageName) {
        return isAppInstalled(packageName);
    }

    /** The intent that starts the game inside the engine for the user; null: the engine has no such game. */
    public Intent getLaunchIntent(String packageName, int userId) {
        if (!isAppInstalled(packageName)) return null;
        Application host = VirtualGame.host();
        return new Intent().setClassName(host.getPackageName(), GameActivity.class.getName())
                .putExtra(GameActivity.EXTRA_PACKAGE, packageName);
    }

    /** Whether the engine holds the game. */
    public boolean isAppInstalled(String packageName) {
        return packageName != null && installed.containsKey(packageName);
    }

    /** Removes the game from the engine (and, asked to, deletes its apk); false: it held no such game. */
    public boolean uninstallOrDelete(String packageName, boolean delete) {
        String apk = packageName == null ? null : installed.remove(packageName);
        if (apk == null) return false;
        VirtualGame.stop(packageName);
        if (delete) new File(apk).delete();
        return true;
    }

    /** Installs a game's apk into the engine; refused when there is no such file. */
    public boolean installPackage(String packageName, String apkPath) {
        if (packageName == null || packageName.isEmpty() || apkPath == null || !new File(apkPath).isFile()) return false;
        installed.put(packageName, apkPath);
        return true;
    }

    /** Ends every game the engine runs (their screens close; a later start starts them anew). */
    public void killAllApps() {
        VirtualGame.killAll();
    }
}
