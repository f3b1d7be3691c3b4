package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import timber.log.Timber;

/**
 * Default first-progress callback of a task: logs the time to the first progress.
 */
public final class DefaultFirstProgress implements IDownloadFirstProgress {
    public static final DefaultFirstProgress INSTANCE = new DefaultFirstProgress();

    private DefaultFirstProgress() {
    }

    @Override
    public void on(long timeMs) {
        Timber.d("first progress after %s ms", timeMs);
    }
}
