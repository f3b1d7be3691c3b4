package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when asks whether a zip entry is wanted before the rest.
 */
public interface IDownloadZipPreChunkFilter {
    boolean isPre(String name);
}
