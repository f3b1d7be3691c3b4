package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when the progress changed: current out of total (100000).
 */
public interface IDownloadProgress {
    void on(long total, long current);
}
