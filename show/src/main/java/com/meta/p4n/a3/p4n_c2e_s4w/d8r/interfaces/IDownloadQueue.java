/*
 * Declares a download task queue addressed by string keys. Its operations check whether a key is
 * present, stop one or all tasks, remove a key, set a strategy, and report the current task and
 * its package.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

/**
 * 任务队列管理器
 *
 */
public interface IDownloadQueue {

    boolean checkIsContainOnlyKey(String epVerif);

    void stop(String epVerif);

    void stopAll();

    /**
     * 获取当前队列对应的任务的运行包名
     *
     * @return queue 对应的包名
     */
    String getQueueTargetTaskPkgName();

    /**
     * 判断给定任务是否为当前任务
     *
     * @return true:给定任务是状态分发队列的运行任务，false：给定任务不是状态分发队列的运行任务
     */
    boolean isCurrent(String epVerif);

    IDownloadQueue setStrategy(int strategy);

    void remove(String epVerif);
}
