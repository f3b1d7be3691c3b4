/*
 * Creates plain and zip download task builders and new download queues, and keeps one shared queue
 * per group key, created lazily the first time that key is requested.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadZipTaskBuilder;

import java.util.HashMap;
import java.util.Map;

public class DownloaderFactory {


    private final static Map<Object, IDownloadQueue> queueMap = new HashMap<>();

    public static IDownloadQueue getQueue(Object groupKey) {
        // The lock-free lookup returns an existing queue; on a miss, the synchronized block checks
        // again, so concurrent first calls for the same key store one queue and return it. HashMap
        // accepts a null key, so null works as a group key.
        IDownloadQueue queue = queueMap.get(groupKey);
        if (queue != null) return queue;
        synchronized (queueMap) {
            if (!queueMap.containsKey(groupKey)) {
                queueMap.put(groupKey, newQueue());
            }
            queue = queueMap.get(groupKey);
        }
        return queue;
    }

    public static IDownloadTaskBuilder newDownloadTaskBuilder() {
        return new DownloadTaskBuilder();
    }

    public static IDownloadZipTaskBuilder newDownloadZipTaskBuilder() {
        return new DownloadZipTaskBuilder();
    }

    /**
     * Returns a new queue on each call, unlike getQueue, which returns the same queue for a key.
     */
    public static IDownloadQueue newQueue() {
        return new DownloadQueue();
    }
}
