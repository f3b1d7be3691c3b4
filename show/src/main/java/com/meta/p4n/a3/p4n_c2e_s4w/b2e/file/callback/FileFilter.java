package com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback;

import java.io.File;

/**
 * Callback of FileUtil.
 */
public interface FileFilter {
    boolean is(File file);
}
