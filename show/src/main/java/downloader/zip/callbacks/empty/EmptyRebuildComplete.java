package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;
import java.io.File;

/**
 * Rebuild completion callback used when none is set.
 */
public final class EmptyRebuildComplete implements IDownloadZipRebuildComplete {
    public static final EmptyRebuildComplete INSTANCE = new EmptyRebuildComplete();

    private EmptyRebuildComplete() {
    }

    @Override
    public void on(File file) {
    }
}
