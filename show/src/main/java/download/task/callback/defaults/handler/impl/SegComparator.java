package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadInfo;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipInfo;

import java.util.Comparator;

/**
 * Orders the segments of a task in the order they are handed out: segments that carry a priority
 * by higher priority first, then all by their begin offset.
 */
public final class SegComparator implements Comparator<DownloadInfo.SegInfo> {
    public static final SegComparator INSTANCE = new SegComparator();

    private SegComparator() {
    }

    @Override
    public int compare(DownloadInfo.SegInfo left, DownloadInfo.SegInfo right) {
        boolean leftHasPriority = left instanceof DownloadZipInfo.PrioritySegInfo;
        boolean rightHasPriority = right instanceof DownloadZipInfo.PrioritySegInfo;
        if (leftHasPriority != rightHasPriority) return leftHasPriority ? -1 : 1;
        if (leftHasPriority) {
            int byPriority = Integer.compare(((DownloadZipInfo.PrioritySegInfo) right).priority,
                    ((DownloadZipInfo.PrioritySegInfo) left).priority);
            if (byPriority != 0) return byPriority;
        }
        return Long.compare(left.begin, right.begin);
    }
}
