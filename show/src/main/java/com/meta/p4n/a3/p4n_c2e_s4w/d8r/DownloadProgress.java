/*
 * Reports overall progress on a 0–100000 scale split into weighted parts: FAKE 1000, INIT 2000,
 * EXT 3000, and REAL the remaining 94000. Each part clamps its value to [0, weight], and
 * getCurrent sums all parts and caps the result at 100000, so a finished part contributes exactly
 * its weight. For example, setPercent(REAL, 0.5) stores rint(0.5 * 94000) = 47000. init replaces a
 * part and resets its value to 0.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadProgress {
  public Map<Type, P> progresses = new ConcurrentHashMap<>();

  public DownloadProgress() {
    long fake = (long) Math.rint(1000);
    long init = (long) Math.rint(2000);
    long ext = (long) Math.rint(3000);

    this.init(Type.FAKE, fake);
    this.init(Type.INIT, init);
    this.init(Type.EXT, ext);
    this.init(Type.REAL, 100000 - fake - init - ext);
  }

  private P getP(Type type) {
    P progress = progresses.get(type);
    if (progress == null) {
      throw new RuntimeException("type not exists: " + type);
    }
    return progress;
  }

  public synchronized long getCurrent() {
    long sum = 0;
    for (P progress : progresses.values()) {
      sum += progress.value.get();
    }
    if (sum > 100000) {
      sum = 100000;
    }
    return sum;
  }

  public synchronized void init(Type type, long weight) {
    progresses.put(type, new P(type, weight, 0));
  }

  public synchronized void set(Type type, long value) {
    getP(type).setValue(value);
  }

  public synchronized void setPercent(Type type, double percent) {
    getP(type).setPercent(percent);
  }

  public synchronized void setWeight(Type type, long weight) {
    getP(type).setWeight(weight);
  }

  public static enum Type {
    REAL,
    FAKE,
    INIT,
    EXT;
  }

  public static class P {
    public final AtomicLong weight = new AtomicLong(0);
    public final AtomicLong value = new AtomicLong(0);
    public final Type type;

    public P(Type type, long weight, long value) {
      this.weight.set(weight);
      this.value.set(value);
      this.type = type;
    }

    public void setPercent(double percent) {
      setValue((long) Math.rint(percent * this.weight.get()));
    }

    public void setValue(long value) {
      if (value < 0) {
        value = 0;
      }
      long wei = this.weight.get();
      if (value > wei) {
        value = wei;
      }
      this.value.set(value);
    }

    /**
     * The stored value is not rescaled, so a value above a lowered weight stays until the next
     * set; only getCurrent's 100000 cap bounds the total.
     */
    public void setWeight(long weight) {
      this.weight.set(weight);
    }
  }
}
