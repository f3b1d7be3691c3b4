package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;

/**
 * Progress callback that does nothing; set when null is given.
 */
public final class NoOpProgress implements IDownloadProgress {
    public static final NoOpProgress INSTANCE = new NoOpProgress();

    private NoOpProgress() {
    }

    @Override
    public void on(long total, long current) {
    }
}
