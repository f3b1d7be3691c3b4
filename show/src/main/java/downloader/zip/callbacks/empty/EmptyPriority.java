package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;

/**
 * Zip priority callback used when none is set: every entry has priority 0, so all are downloaded and none is reported on its own.
 */
public final class EmptyPriority implements IDownloadZipPriority {
    public static final EmptyPriority INSTANCE = new EmptyPriority();

    private EmptyPriority() {
    }

    @Override
    public int get(String name) {
        return 0;
    }
}
