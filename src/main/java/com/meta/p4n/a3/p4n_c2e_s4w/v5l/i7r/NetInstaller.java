/*
 * Installs an app delivered as zip entries by answering the downloader's per-entry callbacks and
 * finishing the install from the rebuilt files. Call order matters: setPackageName and
 * setBaseApkDir come first. Native library entries are then gathered as a pre-chunk so
 * whenZipPreChunkComplete can pick the ABI. Only after that do addZipChunkPriority and
 * addZipRebuildFilter use the chosen ABI. onRebuildComplete runs dex optimisation, library unzip
 * or signature reading for each rebuilt file, and forceCheck re-verifies the results and fills in
 * the signature if it is still missing.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r;

import android.content.pm.Signature;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.Dex2OatException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.UnzipLibSoException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.h4r.Blacklist;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.ILibSo;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.ApkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.ClassesDex;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.LibSo;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.MetaInf;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.Utils;

import timber.log.Timber;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class NetInstaller implements INetInstaller {

    /**
     * The code passed to both final-check exceptions in forceCheck.
     */
    private static final long ERROR_CODE = 6L;

    /**
     * Has the same name as BASE_APK, so the rebuilt dex zip lands at the path getBaseApk returns.
     */
    private static final String CLASSES_DEX_REBUILD_ZIP_FILE_NAME = "base.apk";
    private static final String LIB_SO_REBUILD_ZIP_FILE_NAME = "libSo.zip";
    private static final String SIG_FILE_NAME = "sig.zip";
    private static final String BASE_APK = "base.apk";

    private volatile String packageName = null;

    private volatile File baseApkDir = null;

    private volatile String abi = null;

    private volatile Signature[] sig = null;

    private volatile boolean fullLib = false;

    @Override
    public INetInstaller setPackageName(String packageName) {
        this.packageName = packageName;
        // Looked up once here, so the Blacklist must already hold its entries, built-in or loaded
        // by active, before this call.
        this.fullLib = Blacklist.FullLib.is(this.packageName);
        return this;
    }

    @Override
    public INetInstaller setBaseApkDir(File baseApkDir) {
        this.baseApkDir = baseApkDir;
        return this;
    }

    @Override
    public boolean addZipPreChunkFilter(String name) {
        // Selects native library entries for the pre-chunk; their names feed
        // whenZipPreChunkComplete.
        return ApkFilter.isType(name, ApkFilter.FileType.LIB);
    }

    @Override
    public int addZipChunkPriority(String name) {
        // Dex entries get the highest priority, 2.
        if (ApkFilter.isType(name, ApkFilter.FileType.CLASSES_DEX)) {
            return 2;
        }
        if (ApkFilter.isType(name, ApkFilter.FileType.LIB)) {
            // 黑名单应用完整提取
            if (fullLib) return 1;
            // Keeps libraries for the chosen ABI (1) and drops the rest (-1). If abi is still null
            // the pattern looks for a lib/null directory, so the pre-chunk must finish first.
            return ApkFilter.isLibMatchAbi(name, abi) ? 1 : -1;
        }
        return 0;
    }

    @Override
    public File addZipRebuildFilter(String name) {
        if (ApkFilter.isType(name, ApkFilter.FileType.CLASSES_DEX)) {
            return new File(this.baseApkDir, this.packageName + "/" + CLASSES_DEX_REBUILD_ZIP_FILE_NAME);
        }
        // Routes only libraries for the chosen ABI into libSo.zip, even when fullLib is set;
        // entries matched by none of these checks return null.
        if (ApkFilter.isLibMatchAbi(name, abi)) {
            return new File(this.baseApkDir, this.packageName + "/" + LIB_SO_REBUILD_ZIP_FILE_NAME);
        }
        if (ApkFilter.isType(name, ApkFilter.FileType.SIGNATURE)) {
            return new File(this.baseApkDir, this.packageName + "/" + SIG_FILE_NAME);
        }
        return null;
    }

    @Override
    public void whenZipPreChunkComplete(Set<String> list) {
        Set<String> abis = new HashSet<>();
        // Each name has the form lib/<abi>/lib*.so, so the text between the first and second slash
        // is the ABI. For example, lib/armeabi-v7a/libgame.so gives s = 4, e = 15 and armeabi-v7a.
        for (String i: list) {
            int s = i.indexOf("/") + 1;
            int e = i.indexOf("/", s);
            String a = i.substring(s, e);
            abis.add(a);
        }
        this.abi = Utils.getAbi(abis);
    }

    @Override
    public void localPrepare(File preZipFile) {
        Timber.w("not ready");
    }

    @Override
    public void onRebuildComplete(File file) {
        try {
            // Dispatches on the rebuilt file's name, matching the three targets
            // addZipRebuildFilter hands out.
            if (file.getName().equals(CLASSES_DEX_REBUILD_ZIP_FILE_NAME)) {
                Timber.d("dex2oat begin");
                // The opt directory sits two levels above baseApkDir.
                File optDir = new File(this.baseApkDir, "../../opt");
                if (!ClassesDex.instance.opt(packageName, baseApkDir, optDir)) {
                    // A dex2oat failure is only printed here; forceCheck checks it again later.
                    new RuntimeException("dex2oat failed").printStackTrace();
                }
            } else if (file.getName().equals(LIB_SO_REBUILD_ZIP_FILE_NAME)) {
                long start = System.currentTimeMillis();
                Timber.d("unzip lib begin");
                if (!LibSo.instance.unzip(packageName, LIB_SO_REBUILD_ZIP_FILE_NAME, this.baseApkDir)) {
                    // Unlike dex2oat, an unzip failure throws, though the finally block still
                    // deletes the file.
                    throw new RuntimeException("unzip lib so failed");
                }
                long costMS = System.currentTimeMillis() - start;
                Timber.d("unzip lib complete with %s ms", costMS);
            } else if (file.getName().equals(SIG_FILE_NAME)) {
                long start = System.currentTimeMillis();
                Timber.d("get sig begin");
                sig =  MetaInf.createSignature(file);
                long costMS = System.currentTimeMillis() - start;
                Timber.d("get sig complete with %s ms", costMS);
            }
        } finally {
            // Runs for every rebuilt file, including when a step throws.
            Timber.d("delete %s %s", file, file.delete());
        }
    }

    @Override
    public void forceCheck() throws __ErrorCodeException__ {
        // Each stage is checked, its cache cleared on failure, then checked once more.
        File optDir = new File(this.baseApkDir, "../../opt");
        if (!ClassesDex.instance.finalCheck(packageName, baseApkDir, optDir)) {
            ClassesDex.instance.clearCache(packageName, optDir);
            if (!ClassesDex.instance.finalCheck(packageName, baseApkDir, optDir)) {
                // A second dex failure is only printed, while a second library failure throws with
                // ERROR_CODE.
                new Dex2OatException("final dex2oat check failed", ERROR_CODE).printStackTrace();
            }
        }
        ILibSo lso = LibSo.instance;
        if (!lso.finalCheck(packageName, BASE_APK, baseApkDir)) {
            lso.clearCache(packageName, baseApkDir);
            if (!lso.finalCheck(packageName, BASE_APK, baseApkDir)) {
                throw new UnzipLibSoException("final unzip check failed", ERROR_CODE);
            }
        }
        // Falls back to reading signatures from base.apk when no sig.zip was processed.
        if (sig == null) {
            sig =  MetaInf.createSignature(getBaseApk());
        }
    }

    @Override
    public File getBaseApk() {
        return new File(baseApkDir, packageName + "/" + BASE_APK);
    }

    @Override
    public Signature[] getSig() {
        return sig;
    }
}
