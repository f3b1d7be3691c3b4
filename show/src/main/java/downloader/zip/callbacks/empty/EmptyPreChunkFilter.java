package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;

/**
 * Pre-chunk filter used when none is set: no entry is wanted first.
 */
public final class EmptyPreChunkFilter implements IDownloadZipPreChunkFilter {
    public static final EmptyPreChunkFilter INSTANCE = new EmptyPreChunkFilter();

    private EmptyPreChunkFilter() {
    }

    @Override
    public boolean isPre(String name) {
        return false;
    }
}
