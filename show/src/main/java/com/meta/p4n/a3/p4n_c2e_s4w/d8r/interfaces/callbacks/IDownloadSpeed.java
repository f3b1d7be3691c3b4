package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when once a second: the bytes written in the last full second.
 */
public interface IDownloadSpeed {
    void on(long bytesPerSecond);
}
