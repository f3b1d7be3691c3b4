package common.sdk.core.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ad SDKs' one background thread: session work runs there in the order it came. */
public final class ThreadHelper {

    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-session");
        t.setDaemon(true);
        return t;
    });

    private ThreadHelper() {
    }

    public static void execute(Runnable task) {
        SERIAL.execute(task);
    }
}
