/*
 * Runs a download synchronously or asynchronously, queues it, or stops it.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

public interface IDownloadTask {
    void startSync();

    void startAsync();

    void addToQueue();

    void stop();
}
