package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

import java.io.File;

/**
 * Called when asks where a zip entry is to be rebuilt into a zip of its own; null for none.
 */
public interface IDownloadZipRebuildFilter {
    File saveTo(String name);
}
