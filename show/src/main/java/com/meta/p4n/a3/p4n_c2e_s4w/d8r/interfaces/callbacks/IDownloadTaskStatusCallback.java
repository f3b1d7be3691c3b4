package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * <p>
 * download task status callback.
 * </p>
 *
 */
public interface IDownloadTaskStatusCallback {
  /**
   * <p>
   *   On task start.
   * </p>
   *
   * @param sTaskId task id.
   * @param task task data.
   */
  void onTaskStart(String sTaskId, Object task);

  /**
   * <p>
   *   On task stop.
   * </p>
   *
   * @param sTaskId task id.
   * @param task task data.
   */
  void onTaskStop(String sTaskId, Object task);
}
