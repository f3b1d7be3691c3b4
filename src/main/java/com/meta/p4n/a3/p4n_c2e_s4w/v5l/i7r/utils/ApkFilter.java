package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.annotation.SuppressLint;

import d.a.h.a.a.f.a.a.a;
import d.a.h.a.a.f.a.a.b;
import d.a.h.a.a.f.a.a.c;
import d.a.h.a.a.f.a.a.d_2;
import d.a.h.a.a.f.a.a.e;
import d.a.h.a.a.f.a.a.f;
import d.a.h.a.a.f.a.a.g;
import d.a.h.a.a.f.a.a.h;
import d.a.h.a.a.f.a.a.i;
import d.a.h.a.a.f.a.a.j;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ApkFilter {

    public interface Match {
        boolean is(String name);
    }

    public static class FileType {

        public final static int LIB = 1;
        public final static int LIB_ARMEABI = 2;
        public final static int LIB_ARMEABI_V7A = 4;

        public final static int ANDROID_MANIFEST = 8;
        public final static int RESOURCES = 16;
        public final static int CLASSES_DEX = 32;
        public final static int RES = 64;
        public final static int ASSETS = 128;
        public final static int META_INF = 256;
        public final static int SIGNATURE = 512;

        private final static @SuppressLint("UseSparseArrays") Map<Integer, Match> MAP = new HashMap<>();
        static {
            MAP.put(LIB, j.a);
            MAP.put(LIB_ARMEABI, i.a);
            MAP.put(LIB_ARMEABI_V7A, g.a);

            MAP.put(ANDROID_MANIFEST, b.a);
            MAP.put(RESOURCES, e.a);
            MAP.put(CLASSES_DEX, h.a);
            MAP.put(RES, d_2.a);
            MAP.put(ASSETS, c.a);
            MAP.put(META_INF, a.a);
            MAP.put(SIGNATURE, f.a);
        }
    }

    public static boolean isType(String name, int fileType) {
        // Only the codes listed in MAP are known. Any other value, including a combined mask,
        // returns false rather than throwing.
        return FileType.MAP.containsKey(fileType) && Objects.requireNonNull(FileType.MAP.get(fileType)).is(name);
    }

    public static boolean isAnyType(String name, int fileType) {
        // This walks the mask bit by bit: i shifts right while j tracks the matching single-bit
        // code. For example, 5 tests LIB (1) and then LIB_ARMEABI_V7A (4).
        for (int i = fileType, j = 1; i != 0; i >>>= 1, j <<= 1) {
            if (((i & 1) != 0) && isType(name, j)) return true;
        }
        return false;
    }

    public static boolean isLibMatchAbi(String name, String abi) {
        // abi goes into the regex unescaped and matches the whole name. A null abi gives the
        // pattern "lib/null/...".
        return name != null && name.matches("lib/" + abi + "/lib.*[.]so");
    }
}
