package com.meta.p4n.a3.p4n_c2e_s4w.flux;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 可以自动在时限内刷新的缓存
 * 
 * @param <T> 缓存
 */
public class ExpiredCache<T> {
  /**
   * 异步执行线程池
   */
  private static final Executor async = Executors.newFixedThreadPool(8);

  /**
   * 缓存提供商，可能需要联网操作或其它长时间阻塞任务
   */
  private final Getter<T> cacheGetter;

  /**
   * 缓存过期判断
   */
  private final Judges<T> isExpired;

  /**
   * 缓存是否符合刷新条件
   * <p>
   * 这个一般比过期条件的要小
   * 
   */
  private final Judges<T> isTrigger;

  /**
   * All three arguments are required; null fails immediately instead of at the first get().
   */
  public ExpiredCache(Getter<T> cacheGetter, Judges<T> isTrigger, Judges<T> isExpired) {
    Objects.requireNonNull(cacheGetter, "getter can not be null");
    Objects.requireNonNull(isTrigger, "isTrigger can not be null");
    Objects.requireNonNull(isExpired, "isExpired can not be null");

    this.cacheGetter = cacheGetter;
    this.isTrigger = isTrigger;
    this.isExpired = isExpired;
  }

  /**
   * 同步强制刷新
   */
  public void forceRefresh() {
    // Locking on this serializes a forced reload with the loads in get() and refresh().
    synchronized (this) {
      cache = cacheGetter.get(cache);
    }
  }

  /**
   * 当前缓存值
   */
  private volatile T cache = null;

  /**
   * 可能不及时的缓存管理器
   *
   * @return 依照刷新条件执行
   */
  public T get() {
    // Double-checked first load; the volatile field makes the value seen outside the lock safe to
    // publish. The first caller blocks on the getter.
    if (cache == null) {
      synchronized (this) {
        if (cache == null) {
          cache = cacheGetter.get(cache);
        }
      }
    }
    // Fresh values are returned without taking a lock.
    if (!isTrigger.is(cache))
      return cache;
    // 已触发刷新条件但还未过期，就异步刷新
    if (!isExpired.is(cache)) {
      // The refresh is only scheduled here, so this caller still gets the old, still-valid value.
      // The queued task rechecks the refresh condition under the lock, so only one of them reloads.
      async.execute(() -> {
        synchronized (this) {
          if (isTrigger.is(cache))
            cache = cacheGetter.get(cache);
        }
      });
      return cache;
    }
    // Expired values are reloaded synchronously, so the caller waits for new data.
    refresh();
    return cache;
  }

  public void refresh() {
    synchronized (this) {
      // Checked again under the lock so concurrent callers reload only once.
      if (isExpired.is(cache))
        cache = cacheGetter.get(cache);
    }
  }

  /**
   * 执行用户预设的更新方法
   * 
   * @param <T> 存储类型
   */
  public interface Getter<T> {
    T get(T current);
  }

  /**
   * 是否允许行为
   * 
   * @param <T> 判断类型
   */
  public interface Judges<T> {
    boolean is(T current);
  }
}
