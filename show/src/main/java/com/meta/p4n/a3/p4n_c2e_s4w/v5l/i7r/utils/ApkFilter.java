/*
 * Classifies APK zip entry names by kind. Each FileType constant is a distinct power of two mapped
 * to a name test, so kinds can be combined into one bit mask. isType checks a single kind and
 * isAnyType walks a mask bit by bit.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.annotation.SuppressLint;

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
            // Matches one directory level under lib/ and a file named lib*.so. For example,
            // lib/arm64-v8a/libgame.so matches, but lib/x86/sub/libgame.so does not.
            MAP.put(LIB, name -> name.matches("lib/[^/]+/lib.*[.]so"));
            MAP.put(LIB_ARMEABI, name -> isLibMatchAbi(name, Utils.ARMEABI));
            MAP.put(LIB_ARMEABI_V7A, name -> isLibMatchAbi(name, Utils.ARMEABI_V7A));

            MAP.put(ANDROID_MANIFEST, name -> name.equals("AndroidManifest.xml"));
            MAP.put(RESOURCES, name -> name.equals("resources.arsc"));
            // Matches classes.dex as well as multidex names such as classes2.dex.
            MAP.put(CLASSES_DEX, name -> name.matches("classes[0-9]*[.]dex"));
            MAP.put(RES, name -> name.startsWith("res/"));
            MAP.put(ASSETS, name -> name.startsWith("assets/"));
            MAP.put(META_INF, name -> name.startsWith("META-INF/"));
            // Only RSA, DSA or EC signature blocks directly under META-INF count; the .SF and .MF
            // files do not.
            MAP.put(SIGNATURE, name -> name.matches("META-INF/[^/]+[.](RSA|DSA|EC)"));
        }
    }

    public static boolean isType(String name, int fileType) {
        // Only single-bit keys are in the map, so a combined mask such as LIB | RES yields false
        // here; isAnyType handles masks.
        return FileType.MAP.containsKey(fileType) && Objects.requireNonNull(FileType.MAP.get(fileType)).is(name);
    }

    public static boolean isAnyType(String name, int fileType) {
        // i holds the remaining mask and j the bit under test. For 65 (LIB | RES) it tests kind 1,
        // skips 2 through 32, tests 64, and stops once i reaches 0. The unsigned shift lets even a
        // negative mask end after 32 steps.
        for (int i = fileType, j = 1; i != 0; i >>>= 1, j <<= 1) {
            if (((i & 1) != 0) && isType(name, j)) return true;
        }
        return false;
    }

    public static boolean isLibMatchAbi(String name, String abi) {
        // abi is placed into the pattern as is, so only that exact directory name matches.
        return name != null && name.matches("lib/" + abi + "/lib.*[.]so");
    }
}
