package app.download.zip.task.support.helpers;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;

/**
 * Progress of fetching the part of the central directory that lies before the cached tail: moves
 * the INIT part of the task's progress from the weight of the tail fill up by weightZipParse as
 * the len bytes arrive. Never stops the read.
 */
public class MissRangeFillProgress implements DownloadTask.IInputStreamBuff {
    private final DownloadTask task;
    private final double weight;
    private final DownloadTask.FillCache cache;
    private final long len;
    private final double weightZipParse;
    private long done = 0;

    public MissRangeFillProgress(DownloadTask task, double weight, DownloadTask.FillCache cache, long len,
                                 double weightZipParse) {
        this.task = task;
        this.weight = weight;
        this.cache = cache;
        this.len = len;
        this.weightZipParse = weightZipParse;
    }

    @Override
    public boolean on(int complete, byte[] buff) {
        done += complete;
        if (len > 0) {
            task.progress.setPercent(DownloadProgress.Type.INIT,
                    weight + weightZipParse * Math.min(1D, done / (double) len));
        }
        return false;
    }
}
