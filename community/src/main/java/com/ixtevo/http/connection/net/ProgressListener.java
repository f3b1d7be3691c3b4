package com.ixtevo.http.connection.net;

/**
 * Upload progress: bytes written so far of contentLength; done is true once all are written.
 */
public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
