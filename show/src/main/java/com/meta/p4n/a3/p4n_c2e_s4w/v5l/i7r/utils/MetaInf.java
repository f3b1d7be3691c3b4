package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.content.pm.Signature;

import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.IMetaInf;

import java.io.File;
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
        if (sigBytes == null || sigBytes.size() == 0) {
            Timber.w("createSignature got sig bytes list null");
            return null;
        }

        int count = sigBytes.size();
        Signature[] ret = new Signature[count];
        for (int i = 0; i < count; i++) {
            ret[i] = new Signature(sigBytes.get(i));
        }
        return ret;
    }
}
