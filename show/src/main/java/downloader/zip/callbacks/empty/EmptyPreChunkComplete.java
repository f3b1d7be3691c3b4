package downloader.zip.callbacks.empty;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import java.util.Set;

/**
 * Pre-chunk callback used when none is set.
 */
public final class EmptyPreChunkComplete implements IDownloadZipPreChunkComplete {
    public static final EmptyPreChunkComplete INSTANCE = new EmptyPreChunkComplete();

    private EmptyPreChunkComplete() {
    }

    @Override
    public void handle(Set<String> names) {
    }
}
