package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when the hash of the downloaded file has been computed.
 */
public interface IDownloadCheckHash {
    void on(String realHash, String expectedHash);
}
