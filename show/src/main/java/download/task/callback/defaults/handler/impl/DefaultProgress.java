package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import timber.log.Timber;

/**
 * Default progress callback of a task: logs the progress.
 */
public final class DefaultProgress implements IDownloadProgress {
    public static final DefaultProgress INSTANCE = new DefaultProgress();

    private DefaultProgress() {
    }

    @Override
    public void on(long total, long current) {
        Timber.v("progress %s/%s", current, total);
    }
}
