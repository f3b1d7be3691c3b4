// Replacement of Tiny (com.zxy.tiny; no registry serves it), written from this program's callers: told
// whether a compression to a file succeeded, and the file.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
