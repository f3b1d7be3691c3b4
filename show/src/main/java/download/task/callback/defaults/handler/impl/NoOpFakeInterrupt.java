package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;

/**
 * Stop callback that does nothing; set when null is given.
 */
public final class NoOpFakeInterrupt implements IDownloadFakeInterrupt {
    public static final NoOpFakeInterrupt INSTANCE = new NoOpFakeInterrupt();

    private NoOpFakeInterrupt() {
    }

    @Override
    public void on(int count) {
    }
}
