/*
 * Configures a download fluently, with each setter returning the builder so calls can be chained.
 * The settings cover the source URL, target file, segment size, thread count, queue placement,
 * hash checking, and callbacks for progress, speed, interruption and completion. build() turns
 * them into a runnable task.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import java.io.File;

public interface IDownloadTaskBuilder {
    IDownloadTaskBuilder url(String downloadUrl);

    /**
     * saveFile, lastProgress, verifyHash and build declare checked exceptions, so a chain
     * containing any of them must sit inside a try block or a method that throws.
     */
    IDownloadTaskBuilder saveFile(File saveFiles) throws Exception;

    IDownloadTaskBuilder segSize(long segSize);

    IDownloadTaskBuilder fileSize(long totalSize);

    /**
     * Queue placement is set in one call that takes the queue, a target string, an int strategy
     * and a long limit.
     */
    IDownloadTaskBuilder setQueue(IDownloadQueue queue, String target, int strategy,long maximumQueue);

    IDownloadTaskBuilder threadCount(int threadCount);

    IDownloadTaskBuilder checkHash(IDownloadCheckHash checkBuilder);

    IDownloadTaskBuilder whenFirstProgress(IDownloadFirstProgress firstProgress);

    IDownloadTaskBuilder whenProgress(IDownloadProgress progress);

    IDownloadTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt fakeInterruptStop);

    IDownloadTaskBuilder whenComplete(IDownloadComplete completeListener);

    IDownloadTaskBuilder whenSpeedMessage(IDownloadSpeed speedMessage);

    IDownloadTaskBuilder lastProgress(long lastDownloadSize, long totalSize) throws Exception;

    IDownloadTaskBuilder verifyHash(String checkHash, String rawValue) throws Exception;

    IDownloadTaskBuilder setStatistics(long refreshDuration);

    IDownloadTask build() throws Exception;

}
