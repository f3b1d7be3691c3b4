package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;

/**
 * First-progress callback that does nothing; set when null is given.
 */
public final class NoOpFirstProgress implements IDownloadFirstProgress {
    public static final NoOpFirstProgress INSTANCE = new NoOpFirstProgress();

    private NoOpFirstProgress() {
    }

    @Override
    public void on(long timeMs) {
    }
}
