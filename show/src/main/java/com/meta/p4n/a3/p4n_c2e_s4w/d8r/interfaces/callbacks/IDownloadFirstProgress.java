package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when the first real progress after the start arrived, timeMs after the start.
 */
public interface IDownloadFirstProgress {
    void on(long timeMs);
}
