/*
 * Runs background tasks on one shared thread pool, built once in the static block from the sizing
 * constants, thread factory, queue and rejection policy declared above it. Callers hand work to
 * exec, which submits it to the pool and logs a failure instead of throwing.
 */
package com.meta.android.jerry.protocol.util;

import com.meta.android.sdk.common.log.LoggerHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @description 线程池管理类
 */
public class ThreadMgr {

    public static final String TAG = ThreadMgr.class.getSimpleName();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps CPU_COUNT - 1 into the range 2 to 4: 8 CPUs give min(7, 4) = 4, while 2 CPUs give
     * min(1, 4) = 1, raised to 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 4 + 1;
    public static final int KEEP_ALIVE_SECONDS = 30;

    public static final RejectedExecutionHandler defaultHandler = new ThreadPoolExecutor.DiscardOldestPolicy();
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        public final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // The counter starts at 1, so threads are named ThreadMgr #1, #2 and so on in creation
            // order.
            return new Thread(r, "ThreadMgr #" + mCount.getAndIncrement());
        }
    };
    /**
     * Unbounded queue where submitted tasks wait while the running threads are busy.
     */
    public static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>();

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, defaultHandler);
        // Lets even core threads end after 30 idle seconds, so an idle process keeps no pool
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    public static void exec(Runnable runnable) {
        try {
            THREAD_POOL_EXECUTOR.execute(runnable);
        } catch (Throwable e) {
            LoggerHelper.getInstance().e(TAG, e.getMessage());
        }
    }
}
