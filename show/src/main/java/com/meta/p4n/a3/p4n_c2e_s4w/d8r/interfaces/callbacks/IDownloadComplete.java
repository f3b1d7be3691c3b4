package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when the task has ended; on success the file is at its save path. cleanupTempFile deletes the temp file a failed task leaves for resuming.
 */
public interface IDownloadComplete {
    void on(boolean isSuccess, boolean isInterrupt, Throwable error, long code, Runnable cleanupTempFile);
}
