package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;
import java.io.File;

/**
 * Rebuild filter used when none is set: no entry is rebuilt.
 */
public final class EmptyRebuildFilter implements IDownloadZipRebuildFilter {
    public static final EmptyRebuildFilter INSTANCE = new EmptyRebuildFilter();

    private EmptyRebuildFilter() {
    }

    @Override
    public File saveTo(String name) {
        return null;
    }
}
