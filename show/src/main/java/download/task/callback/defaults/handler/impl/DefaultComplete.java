package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import timber.log.Timber;

/**
 * Default completion callback of a task: logs the result.
 */
public final class DefaultComplete implements IDownloadComplete {
    public static final DefaultComplete INSTANCE = new DefaultComplete();

    private DefaultComplete() {
    }

    @Override
    public void on(boolean isSuccess, boolean isInterrupt, Throwable error, long code, Runnable cleanupTempFile) {
        Timber.d(error, "download complete: success %s, interrupt %s, code %s", isSuccess, isInterrupt, code);
    }
}
