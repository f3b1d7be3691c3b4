/*
 * Bundles a queued download's key, priority, total size, task and builder for DownloadQueue, which
 * rebuilds the task from builder when it picks the proxy later. The constructor casts its
 * interface arguments to DownloadTask and DownloadTaskBuilder. attachTo hands this proxy's task to
 * the other proxy's task through replaceFrom, and does nothing when both are the same proxy.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;

public class DownloadQueueTaskProxy {
  public final String onlyKey;
  public final int priority;
  public final long downloadTotalSize;
  public final DownloadTask task;
  public final DownloadTaskBuilder builder;
  public volatile boolean isNeedRemoveFromPreQueue = true;

  public DownloadQueueTaskProxy(String onlyKey, int priority, long downloadTotalSize, IDownloadTask task, IDownloadTaskBuilder builder) {
    this.onlyKey = onlyKey;
    this.priority = priority;
    this.downloadTotalSize = downloadTotalSize;
    this.task = (DownloadTask) task;
    this.builder = (DownloadTaskBuilder) builder;
  }

  public void attachTo(DownloadQueueTaskProxy oldProxyTask) {
    if (oldProxyTask == this) {
      return;
    }
    oldProxyTask.task.replaceFrom(this.task);

  }

}
