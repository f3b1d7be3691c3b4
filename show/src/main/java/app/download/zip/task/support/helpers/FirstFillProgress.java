package app.download.zip.task.support.helpers;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;

/**
 * Progress of fetching the tail of a zip (its central directory) before the segments start: moves
 * the INIT part of the task's progress up to weight as the size bytes arrive. Never stops the read.
 */
public class FirstFillProgress implements DownloadTask.IInputStreamBuff {
    private final DownloadTask task;
    private final DownloadTask.FillCache cache;
    private final long size;
    private final double weight;
    private long done = 0;

    public FirstFillProgress(DownloadTask task, DownloadTask.FillCache cache, long size, double weight) {
        this.task = task;
        this.cache = cache;
        this.size = size;
        this.weight = weight;
    }

    @Override
    public boolean on(int complete, byte[] buff) {
        done += complete;
        if (size > 0) {
            task.progress.setPercent(DownloadProgress.Type.INIT, weight * Math.min(1D, done / (double) size));
        }
        return false;
    }
}
