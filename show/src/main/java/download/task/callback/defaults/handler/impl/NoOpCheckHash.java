package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;

/**
 * Hash callback that does nothing; set when null is given.
 */
public final class NoOpCheckHash implements IDownloadCheckHash {
    public static final NoOpCheckHash INSTANCE = new NoOpCheckHash();

    private NoOpCheckHash() {
    }

    @Override
    public void on(String realHash, String expectedHash) {
    }
}
