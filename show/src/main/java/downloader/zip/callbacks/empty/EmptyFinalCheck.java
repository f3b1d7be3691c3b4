package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipFinalCheck;

/**
 * Final check used when none is set.
 */
public final class EmptyFinalCheck implements IDownloadZipFinalCheck {
    public static final EmptyFinalCheck INSTANCE = new EmptyFinalCheck();

    private EmptyFinalCheck() {
    }

    @Override
    public void check() {
    }
}
