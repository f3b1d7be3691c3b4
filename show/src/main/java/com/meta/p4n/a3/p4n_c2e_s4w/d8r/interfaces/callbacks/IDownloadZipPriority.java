package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when asks the download priority of a zip entry: below 0 it is not downloaded, above 0 its completion is reported.
 */
public interface IDownloadZipPriority {
    int get(String name);
}
