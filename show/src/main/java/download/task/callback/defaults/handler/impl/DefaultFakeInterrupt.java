package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import timber.log.Timber;

/**
 * Default stop callback of a task: logs the stop count.
 */
public final class DefaultFakeInterrupt implements IDownloadFakeInterrupt {
    public static final DefaultFakeInterrupt INSTANCE = new DefaultFakeInterrupt();

    private DefaultFakeInterrupt() {
    }

    @Override
    public void on(int count) {
        Timber.d("download interrupted %s times", count);
    }
}
