package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import timber.log.Timber;

/**
 * Default hash callback of a task: logs both hashes.
 */
public final class DefaultCheckHash implements IDownloadCheckHash {
    public static final DefaultCheckHash INSTANCE = new DefaultCheckHash();

    private DefaultCheckHash() {
    }

    @Override
    public void on(String realHash, String expectedHash) {
        Timber.d("hash %s, expected %s", realHash, expectedHash);
    }
}
