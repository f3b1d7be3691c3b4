package com.meta.p4n.a3.p4n_c2e_s4w.b2e;

import java.io.Closeable;

/**
 * Closes what it is given, skipping nulls; a failing close is ignored.
 */
public class LazyUtil {
    public static void close(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (Throwable ignore) {
            }
        }
    }
}
