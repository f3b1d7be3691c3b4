package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when all bytes of a zip entry, [begin, end) of the file, are downloaded.
 */
public interface IDownloadZipChunkComplete {
    void on(String name, long begin, long end);
}
