/*
 * Schedules downloads so one task runs at a time: waiting proxies sit in preProxies keyed by
 * onlyKey, and the running one is currProxy. onStartTask enqueues a proxy and lets select choose
 * the best candidate. It then either merges into the running task of the same key, or stops the
 * running task, keeps it queued and makes the choice current. When the current task ends,
 * onStopTask drops it and builds and starts the next choice from its builder. Strategy 1 picks the
 * highest priority, and strategy 2 picks the least remaining work.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.text.TextUtils;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class DownloadQueue implements IDownloadQueue {
  // 1: pick by priority, 2: pick the task with the least remaining download
  private volatile int downloadStrategy = 1;
  private volatile DownloadQueueTaskProxy currProxy = null;
  private final Map<String, DownloadQueueTaskProxy> preProxies = new HashMap<>();

  public synchronized void addToQueue(DownloadQueueTaskProxy proxy) {
    if (proxy != null) {
      this.preProxies.put(proxy.onlyKey, proxy);
    }
  }

  @Override
  public boolean checkIsContainOnlyKey(String onlyKey) {
    if (TextUtils.isEmpty(onlyKey) || preProxies == null || preProxies.size() == 0) {
      return false;
    }
    return preProxies.containsKey(onlyKey);
  }

  @Override
  public synchronized String getQueueTargetTaskPkgName() {
    DownloadQueueTaskProxy proxy = select(null);
    if (proxy != null) {
      return proxy.onlyKey;
    }
    return "";
  }

  /**
   * When curr is given it is queued and starts as the candidate, so under strategy 1 it wins
   * priority ties; otherwise ties go to whichever proxy HashMap iteration reaches first. Strategy
   * 2 turns progress on the 0–100000 scale into a 0–100 percent and compares (100 - percent) *
   * downloadTotalSize. For example, A at 50% of 200 scores 10000 and B at 10% of 100 scores 9000,
   * so B is picked.
   */
  private synchronized DownloadQueueTaskProxy select(DownloadQueueTaskProxy curr) {
    //开始入队
    if (curr != null) {
      this.preProxies.put(curr.onlyKey, curr);
    }
    DownloadQueueTaskProxy target = curr;
    float
      tp = 0.0f,
      cp = 0.0f;
    for (DownloadQueueTaskProxy proxy : preProxies.values()) {
      if (downloadStrategy == 2) {
        if (target != null) {
          tp = 1.0f * Math.max(proxy.task.progress.getCurrent(), proxy.task.outsideLastProgress.get()) / 1000;
          cp = 1.0f * Math.max(target.task.progress.getCurrent(), target.task.outsideLastProgress.get()) / 1000;
          if (tp < 0) {
            tp = 0;
          } else if (tp > 100) {
            tp = 100;
          }

          if (cp < 0) {
            cp = 0;
          } else if (cp > 100) {
            cp = 100;
          }
          if ((100.0f - tp) * proxy.downloadTotalSize < (100.0f - cp) * target.downloadTotalSize) {
            target = proxy;
          }
        } else {
          target = proxy;
        }
      } else {
        if (target == null) {
          target = proxy;
        } else if (proxy.priority > target.priority) {
          target = proxy;
        }
      }
    }
    Timber.d("final rebuild using %s", target);
    if (target != null) {
      Timber.d("using rebuild start %s", target.onlyKey);
    }
    return target;
  }

  /**
   * Matches by onlyKey, not by identity, so a new proxy for the running key counts as current.
   */
  public boolean isCurrent(DownloadQueueTaskProxy proxy) {
    if (this.currProxy == null) {
      return false;
    } else {
      return this.currProxy.onlyKey.equals(proxy.onlyKey);
    }
  }

  /**
   * Returns false when the chosen proxy has the running key; its task then goes to the running
   * task through attachTo and nothing is restarted. Otherwise the choice, which may differ from
   * proxy, becomes current and true is returned; attachTo on itself does nothing.
   */
  public synchronized boolean onStartTask(DownloadQueueTaskProxy proxy) {
    Timber.d("onStartTask %s", proxy.onlyKey);
    this.preProxies.put(proxy.onlyKey, proxy);
    proxy = select(proxy);

    if (this.isCurrent(proxy)) {
      proxy.attachTo(this.currProxy);
      Timber.d("it is current proxy");
      return false;
    }

    if (this.currProxy != null) {
      Timber.d("stop and put proxy %s", this.currProxy.onlyKey);
      this.currProxy.task.stop();
      // Marked as preempted rather than finished, so it stays queued when its stop later reaches
      // onStopTask.
      this.currProxy.isNeedRemoveFromPreQueue = false;
      this.preProxies.put(this.currProxy.onlyKey, this.currProxy);
    }

    this.currProxy = proxy;
    this.currProxy.attachTo(this.currProxy);
    return true;
  }

  public synchronized boolean onStopTask(DownloadQueueTaskProxy proxy) {
    try {
      Timber.d("before %s", this.preProxies.keySet());
      // A finished current task leaves the queue; a task preempted by onStartTask stays. Current
      // means this very proxy: a preempted task that ends after a new task of its key has started
      // must not clear or remove that one.
      if (proxy.isNeedRemoveFromPreQueue || this.currProxy == proxy) {
        Timber.d("remove from pre %s", proxy.onlyKey);
        this.preProxies.remove(proxy.onlyKey);
      }

      Timber.d("onStopTask " + proxy.onlyKey);
      if (this.currProxy != proxy) {
        Timber.d("it is not current, just ignore %s current is %s", proxy.onlyKey, this.currProxy == null ? "null" : this.currProxy.onlyKey);
        return false;
      }

      this.currProxy = null;
      if (this.preProxies == null || this.preProxies.size() == 0) {
        return false;
      }

      // The next proxy runs as a fresh task built from its builder; true means the start call
      // didn't throw.
      proxy = select(null);
      if (proxy == null) {
        return false;
      }

      try {
        proxy.builder.build().startAsync();
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    } finally {
      Timber.d("after %s", this.preProxies.keySet());
    }
  }

  @Override
  public synchronized void remove(String pkgName) {
    if (this.isCurrent(pkgName)) {
      this.currProxy.task.stop();
      this.preProxies.remove(pkgName);
    } else {
      DownloadQueueTaskProxy proxy = this.preProxies.get(pkgName);
      if (proxy != null) {
        proxy.task.stop();
        this.preProxies.remove(pkgName);
      }
    }
  }

  @Override
  public synchronized IDownloadQueue setStrategy(int strategy) {
    this.downloadStrategy = strategy;
    return this;
  }

  @Override
  public synchronized void stop(String onlyKey) {
    if (!this.isCurrent(onlyKey)) {
      return;
    }
    this.currProxy.task.stop();
  }

  @Override
  public synchronized void stopAll() {
    if (this.currProxy != null) {
      this.currProxy.task.stop();
      this.currProxy = null;
    }
    this.preProxies.clear();
  }

  @Override
  public boolean isCurrent(String pkgName) {
    if (this.currProxy == null) {
      return false;
    } else {
      return this.currProxy.onlyKey.equals(pkgName);
    }
  }
}
