package com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback;

/**
 * Callback of FileUtil.
 */
public interface OnProgress {
    void on(float progress);
}
