// Plain stand-in for the virtual-app engine's apk reader (the engine is not rebuilt here): it holds
// no installed game, so no game's apk has a hash to read.
package core.export.direct;

public class ApkParser {
    /** The central-directory hash of the apk the engine installed for the package; null: none. */
    public static String getApkHash(String packageName) {
        return null;
    }
}
