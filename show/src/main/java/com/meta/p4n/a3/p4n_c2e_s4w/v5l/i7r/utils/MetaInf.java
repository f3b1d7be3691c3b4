/*
 * Turns the raw signature blocks that ApkSigParser extracts from an APK file into Android
 * Signature objects, and exposes both forms through the shared IMetaInf instance. That instance
 * delegates to ApkSigParser and the static method, so every call reads the file again.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.content.pm.Signature;

import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.IMetaInf;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MetaInf {
    public static final IMetaInf instance = new IMetaInf() {
        @Override
        public Signature[] createSignature(File file) {
            return MetaInf.createSignature(file);
        }

        @Override
        public List<byte[]> createSignatureBytes(File file) {
            return ApkSigParser.getApkSignatureBytes(file);
        }
    };

    public static Signature[] createSignature(File file) {
        List<byte[]> sigBytes = ApkSigParser.getApkSignatureBytes(file);
        // A null or empty list gives null rather than an empty array.
        if (sigBytes == null || sigBytes.size() == 0) {
            Timber.w("createSignature got sig bytes list null");
            return null;
        }

        int count = sigBytes.size();
        Signature[] ret = new Signature[count];
        int n = 0;
        for (int i = 0; i < count; i++) {
            byte[] bytes = sigBytes.get(i);
            if (bytes == null) {
                Timber.w("createSignature skipped null sig bytes at %d", i);
                continue;
            }
            ret[n++] = new Signature(bytes);
        }
        if (n == 0) {
            return null;
        }
        // Null blocks are compacted out. With three blocks where the second is null, n ends at 2
        // and a two-element copy is returned. If every block is null, the result is null.
        return n == count ? ret : Arrays.copyOf(ret, n);
    }
}
