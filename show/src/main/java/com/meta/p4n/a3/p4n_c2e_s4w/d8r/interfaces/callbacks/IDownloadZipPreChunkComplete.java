package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

import java.util.Set;

/**
 * Called when hands over the names of the entries the pre-chunk filter chose.
 */
public interface IDownloadZipPreChunkComplete {
    void handle(Set<String> names);
}
