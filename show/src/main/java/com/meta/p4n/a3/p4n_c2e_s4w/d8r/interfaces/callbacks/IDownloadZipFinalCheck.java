package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when a zip task ended successfully, before the completion callback.
 */
public interface IDownloadZipFinalCheck {
    void check();
}
