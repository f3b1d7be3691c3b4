package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

/**
 * Completion callback that does nothing; set when null is given.
 */
public final class NoOpComplete implements IDownloadComplete {
    public static final NoOpComplete INSTANCE = new NoOpComplete();

    private NoOpComplete() {
    }

    @Override
    public void on(boolean isSuccess, boolean isInterrupt, Throwable error, long code, Runnable cleanupTempFile) {
    }
}
