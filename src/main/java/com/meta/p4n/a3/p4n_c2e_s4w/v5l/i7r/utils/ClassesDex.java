/*
 * Compiles a package's base.apk into an output file and keeps a small serialized record of file
 * sizes so that later calls can skip the work. The opt, fast and finalCheck entries of the shared
 * instance build the source and destination paths and call op. op loads the record and asks an
 * ICheck whether it still matches the disk; if not, it runs optimizeAndCache. That step compiles
 * with dex2oat through InstallManager on ART, or with DexFile.loadDex otherwise. It then records
 * the source size and the sizes of the sibling outputs for the same package. Exceptions in those
 * entries are printed and reported as false.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.ser.MySer;
import com.meta.p4n.a3.p4n_c2e_s4w.ser.Ser;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.IClassesDex;

import core.client.InstallManager;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class ClassesDex {
    private static final String OPT_PREFIX = "";
    private static final String OPT_SUFFIX = "";
    private static final String EXT = "";
    private static final String OPT_EXT = ".dex";
    private static final String OPT_NAME_FMT = String.format(Locale.ENGLISH, "",
            OPT_PREFIX, EXT, OPT_SUFFIX, "", OPT_EXT);
    /**
     * Carried by the FileException thrown when the destination cannot be prepared.
     */
    private static final long ERROR_CODE = 7L;

    /**
     * opt and fast also require the recorded source size to match. finalCheck compares only the
     * output files.
     */
    public static IClassesDex instance = new IClassesDex() {
        @Override
        public boolean opt(String pkg, File dexSrcDir, File dexDstDir) {
            File dexSrc = new File(dexSrcDir, pkg + "/base.apk");
            File dexDst = new File(dexDstDir, String.format(OPT_NAME_FMT, pkg));
            try {
                return op(pkg, dexSrc, dexDst, false, opInfo -> opInfo.isOk(dexSrc, dexDst));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean fast(String pkg, File dexSrcDir, File dexDstDir) {
            File dexSrc = new File(dexSrcDir, pkg + "/base.apk");
            File dexDst = new File(dexDstDir, String.format(OPT_NAME_FMT, pkg));
            try {
                // The fast flag travels on as forceCompile, and dex2oat receives it as
                // skipIfExist.
                return op(pkg, dexSrc, dexDst, true, opInfo -> opInfo.isOk(dexSrc, dexDst));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean finalCheck(String pkg, File dexSrcDir, File dexDstDir) {
            File dexSrc = new File(dexSrcDir, pkg + "/base.apk");
            File dexDst = new File(dexDstDir, String.format(OPT_NAME_FMT, pkg));
            try {
                // The source length is not compared here, so unchanged outputs pass even if
                // base.apk has changed.
                return op(pkg, dexSrc, dexDst, false, opInfo -> opInfo.isOk(dexDst));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void clearCache(String pkg, File dexDstDir) {
            // Deletes only the size record and not the compiled output, so the next op call
            // optimizes again.
            ClassesDex.clearInfo(new File(dexDstDir, String.format(OPT_NAME_FMT, pkg)));
        }
    };

    /**
     * Passing an output path makes loadDex write the optimized file. The DexFile is closed at once
     * because only that file is needed. An IOException propagates; otherwise the result is true.
     */
    private static boolean dvm(String dexSrc, String dexDst) throws IOException {
        DexFile dexFile = null;
        try {
            dexFile = DexFile.loadDex(dexSrc, dexDst, 0);
        } finally {
            if (dexFile != null) {
                try {
                    dexFile.close();
                } catch (Exception ignore) {
                }
            }
        }
        return true;
    }

    /**
     * Every Throwable is printed and swallowed, so the ART branch of runOptimize returns true
     * whatever dex2oat did.
     */
    private static void interpretDex2Oat(String apkPath, String oatPath, boolean skipIfExist) {
        try {
            InstallManager.get().dex2oat(apkPath, oatPath, skipIfExist);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every file in the canonical parent directory whose name contains the destination
     * name up to its last dot. For app.dex, that covers app.vdex and also myapp.odex. The name
     * needs a dot, or substring(0, -1) throws.
     */
    private static void odexFileCleanup(File dexDst) throws IOException {
        File odex = dexDst.getCanonicalFile();
        File parent = odex.getParentFile();
        String name = dexDst.getName();
        int i = name.lastIndexOf(".");
        String realName = name.substring(0, i);

        // A null listing means the directory is missing or unreadable, so there is nothing to
        // clean.
        String[] names = parent.list();
        if (names == null) {
            return;
        }

        for (String fn : names) {
            if (!fn.contains(realName)) {
                continue;
            }
            File file = new File(parent, fn);
            Timber.d("delete for cleanup: %s %s",
                    file, file.delete());
        }
    }

    private static boolean runOptimize(String pkg, File dexSrc, File dexDst, boolean forceCompile) throws IOException, __ErrorCodeException__ {
        Utils.chmodPackageDictionary(dexSrc);
        // InstallManager may supply a redirected source path. A null or blank answer falls back to
        // the real absolute path.
        String dexSrcLocateToUse = InstallManager.get().appendPackageForXRedirectIO(pkg, dexSrc.getAbsolutePath());
        if (dexSrcLocateToUse == null || dexSrcLocateToUse.trim().length() == 0) {
            dexSrcLocateToUse = dexSrc.getAbsolutePath();
        }
        String dexDstPathToUse = dexDst.getAbsolutePath();
        Timber.d("dex src redirect path %s -> %s", dexSrc, dexSrcLocateToUse);
        File dexSrcRedirect = new File(dexSrcLocateToUse);
        Timber.d("redirect %s size %s", dexSrcRedirect, dexSrcRedirect.length());

        // Old outputs are cleared before compiling. If FileUtil.preWrite returns false, the run
        // aborts with FileException.
        odexFileCleanup(dexDst);
        if (!FileUtil.preWrite(dexDstPathToUse)) {
            throw new FileException("pre write " + dexDstPathToUse, ERROR_CODE);
        }

        try {
            // Only an exception raised in this block reaches the DexFile path on ART. Non-ART
            // runtimes always take that path.
            if (Utils.isArt()) {
                interpretDex2Oat(dexSrcLocateToUse, dexDstPathToUse, forceCompile);
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }

        // Cleanup and pre-write are repeated before the fallback compiler runs.
        odexFileCleanup(dexDst);
        if (!FileUtil.preWrite(dexDstPathToUse)) {
            throw new FileException("pre write " + dexDstPathToUse, ERROR_CODE);
        }
        return dvm(dexSrcLocateToUse, dexDstPathToUse);
    }

    /**
     * Returns null when the record cannot be read, and op treats that the same as a stale record.
     */
    private static OpInfo loadInfo(File dexDst) {
        OpInfo oInfo = new OpInfo();
        Timber.d("loadInfo dex dexDst: %s", dexDst);

        File infoFile = new File(dexDst + "");
        if (oInfo.tryReadFrom(infoFile)) {
            Timber.d("loadInfo dex succeeded");
            return oInfo;
        }

        Timber.d("loadInfo dex failed");
        return null;
    }

    /**
     * A missing record counts as cleared and returns true. clearCache ignores the result.
     */
    private static boolean clearInfo(File dexDst) {
        File infoFile = new File(dexDst + "");
        if (infoFile.isFile()) {
            return infoFile.delete();
        }
        return true;
    }


    private static String getDexFilePackageName(String fn) {
        int i = fn.indexOf(OPT_PREFIX);
        int j = fn.indexOf(OPT_SUFFIX);
        if (i != -1 && j != -1) {
            // skip the fixed-length prefix
            i = i + 9;
            return fn.substring(i, j);
        } else {
            return null;
        }
    }

    private static boolean cacheResult(File dexSrc, File dexDst) {
        String fn = dexDst.getName();
        // The same extraction runs on every sibling name, so a sibling belongs to the package only
        // if it yields an equal string.
        String targetPackageName = getDexFilePackageName(fn);
        if (targetPackageName == null || targetPackageName.length() == 0) {
            Timber.w("cacheResult targetPackageName is empty");
            return false;
        }

        File dexDstParent = dexDst.getParentFile();
        if (dexDstParent == null) {
            Timber.w("cacheResult dexDst parent file is null");
            return false;
        }

        String[] names = dexDstParent.list();
        if (names == null) {
            Timber.w("cacheResult dexDst dir has no child files");
            return false;
        }

        // The record is built fresh rather than updated, so a file that is gone is dropped from
        // the map.
        OpInfo oInfo = new OpInfo();
        oInfo.srcSize = dexSrc.length();
        for (String n : names) {
            if (n.equals(fn + "")) {
                continue;
            }
            if (!targetPackageName.equals(getDexFilePackageName(n))) {
                continue;
            }
            File f = new File(dexDstParent, n);
            long ff = f.length();
            // A zero-length sibling aborts caching. No record is written, so the next op call
            // optimizes again.
            if (ff == 0) {
                Timber.w("cacheResult file size is zero %s", f.getAbsolutePath());
                return false;
            }
            oInfo.fileSizeMap.put(n, ff);
        }
        // With no matching siblings, an empty map is written. isOk rejects that, so such a result
        // is never reused.
        return oInfo.tryWriteTo(new File(dexDst + ""));
    }

    /**
     * cacheResult runs only after a true result. The redirect is disabled after any attempt that
     * completes; an exception from runOptimize propagates before that call.
     */
    private static boolean optimizeAndCache(String pkg, File dexSrc, File dexDst, boolean forceCompile) throws IOException, __ErrorCodeException__ {
        boolean b;
        b = runOptimize(pkg, dexSrc, dexDst, forceCompile);
        if (b) {
            b = cacheResult(dexSrc, dexDst);
        }

        InstallManager.get().disableLocalDex2OatRedirect();
        return b;
    }


    /**
     * A missing base.apk returns false before any record is read or file is touched.
     */
    public static boolean op(String pkg, File dexSrc, File dexDst, boolean fast, ICheck checker) throws IOException, __ErrorCodeException__ {
        if (!dexSrc.exists()) {
            Timber.w("op dexSrc not exist");
            return false;
        }

        OpInfo opInfo = loadInfo(dexDst);
        // For example, if base.apk grows by one byte after caching, isOk sees its length differ
        // from srcSize, so the package is compiled again.
        if (opInfo != null && checker.is(opInfo)) {
            // cached result is still valid
            return true;
        }
        return optimizeAndCache(pkg, dexSrc, dexDst, fast);
    }

    /**
     * Decides whether a loaded record still describes the files on disk; the instance passes one
     * of the isOk overloads.
     */
    public interface ICheck {
        boolean is(OpInfo oInfo);
    }

    public static class OpInfo extends MySer {
        /**
         * Length of base.apk in bytes when the record was written.
         */
        @Ser(name = "")
        private long srcSize;
        /**
         * Length of each recorded output file, keyed by its name in the destination directory.
         */
        @Ser(key = String.class, value = Long.class, name = "")
        private final Map<String, Long> fileSizeMap = new HashMap<>();

        private OpInfo() {

        }

        /**
         * The source length is checked first; only a match goes on to the output comparison.
         */
        public final boolean isOk(File dexSrc, File dexDst) {
            if (dexSrc.length() != srcSize) {
                Timber.w("dexSrc length %s != srcSize %s",
                        dexSrc.length(), srcSize);
                return false;
            }
            return isOk(dexDst);
        }

        public final boolean isOk(File dexDst) {
            if (fileSizeMap.size() == 0) {
                Timber.w("file size map empty!");
                return false;
            }

            File dexDstParent = dexDst.getParentFile();
            if (dexDstParent == null) {
                Timber.w("dexDst parent dir null");
                return false;
            }
            Map<String, Long> valMapCopy = fileSizeMap;
            Iterator<Map.Entry<String, Long>> iter = valMapCopy.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Long> e = iter.next();
                String fn = e.getKey();
                Long value = e.getValue();
                // A stored zero fails, which matches cacheResult's refusal to record empty files.
                if (value == 0) {
                    Timber.w("%s %s its 0!!",
                            fn, value);
                    return false;
                }
                File f = new File(dexDstParent, fn);
                // A deleted output has length 0 and can never equal a stored nonzero size. Extra
                // files not in the map are not checked.
                if (f.length() != value) {
                    Timber.w("",
                            fn, value, f.length());
                    return false;
                }
            }
            return true;
        }

        /**
         * Reaching either special hook always fails with an IOException.
         */
        @Override
        public void onSpecialRead(MyReader reader, SerField field) throws IOException {
            throw new IOException("no need to special read");
        }

        @Override
        public void onSpecialWrite(MyWriter writer, SerField field) throws IOException {
            throw new IOException("no need to special write");
        }
    }
}
