// Plain stand-in for the Pandora remote toggle SDK (not served): it never gets ready here, so
// PandoraToggle reads its values from the local config store.
package common.core.base.function.toggle;

public final class PandoraSdk {
    private PandoraSdk() {
    }

    public static boolean isReady() {
        return false;
    }

    public static <T> T getValue(String key, T defValue) {
        return defValue;
    }
}
