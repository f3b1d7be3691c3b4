package shared.app.util;

import android.os.Process;

/** Log helpers shared by the bridge classes. */
public final class Utils {
    private Utils() {
    }

    /** Where a log line comes from: the process id and the thread's name. */
    public static String getLogSuffix() {
        return "[pid " + Process.myPid() + ", " + Thread.currentThread().getName() + "]";
    }
}
