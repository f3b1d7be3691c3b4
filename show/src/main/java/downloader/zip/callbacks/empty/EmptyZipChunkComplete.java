package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;

/**
 * Zip entry completion callback used when none is set.
 */
public final class EmptyZipChunkComplete implements IDownloadZipChunkComplete {
    public static final EmptyZipChunkComplete INSTANCE = new EmptyZipChunkComplete();

    private EmptyZipChunkComplete() {
    }

    @Override
    public void on(String name, long begin, long end) {
    }
}
