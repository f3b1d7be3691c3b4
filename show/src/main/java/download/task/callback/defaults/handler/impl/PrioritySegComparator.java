package download.task.callback.defaults.handler.impl;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipInfo;

import java.util.Comparator;

/**
 * Orders zip entry ranges by higher priority first and then by begin offset, so ranges of one
 * priority that touch each other end up next to each other.
 */
public final class PrioritySegComparator implements Comparator<DownloadZipInfo.PrioritySegInfo> {
    public static final PrioritySegComparator INSTANCE = new PrioritySegComparator();

    private PrioritySegComparator() {
    }

    @Override
    public int compare(DownloadZipInfo.PrioritySegInfo left, DownloadZipInfo.PrioritySegInfo right) {
        int byPriority = Integer.compare(right.priority, left.priority);
        if (byPriority != 0) return byPriority;
        return Long.compare(left.begin, right.begin);
    }
}
