package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks;

/**
 * Called when the task was stopped; count is how many times this task has been stopped.
 */
public interface IDownloadFakeInterrupt {
    void on(int count);
}
