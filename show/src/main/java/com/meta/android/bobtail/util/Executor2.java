package com.meta.android.bobtail.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The ad SDK's worker threads: requests, downloads and file clean-up run here, off the main thread. */
public final class Executor2 {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "bobtail-worker");
        t.setDaemon(true);
        return t;
    });

    private Executor2() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
