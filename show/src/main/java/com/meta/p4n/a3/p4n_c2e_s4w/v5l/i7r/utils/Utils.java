package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.os.Build;
import android.system.Os;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Utils {
    public static final String ARMEABI = "armeabi";
    public static final String ARMEABI_V7A = "armeabi-v7a";
    public static final String ARM64_V8A = "arm64-v8a";
    public static final String X86 = "x86";
    public static final String X86_64 = "x86_64";
    public static final String MIPS = "mips";

    private static final String[] ARM = new String[]{
            ARM64_V8A,
            ARMEABI_V7A,
            ARMEABI,
    };

    public interface FileMode {
        int MODE_IRUSR = 0400;
        int MODE_IWUSR = 0200;
        int MODE_IXUSR = 0100;
        int MODE_IRGRP = 040;
        int MODE_IWGRP = 020;
        int MODE_IXGRP = 010;
        int MODE_IROTH = 04;
        int MODE_IWOTH = 02;
        int MODE_IXOTH = 01;
        int MODE_ISUID = 04000;
        int MODE_ISGID = 02000;
        int MODE_ISVTX = 01000;
        int MODE_755 = 0755;
    }

    private static void chmod(String path) throws Exception {
        try {
            Os.chmod(path, 0755);
            return;
        } catch (Exception e) {

        }

        File file = new File(path);
        String chmodCmd = "chmod ";
        if (file.isDirectory()) {
            chmodCmd = "chmod  -R ";
        }
        String chmodRet = String.format("%o", FileMode.MODE_755);
        chmodCmd += chmodRet + " " + path;
        Runtime.getRuntime().exec(chmodCmd).waitFor();
    }

    private static boolean isSymlink(File file) throws IOException {
        Objects.requireNonNull(file, "File must not be null");
        File canon;
        if (file.getParent() == null) {
            canon = file;
        } else {
            File canonDir = file.getParentFile().getCanonicalFile();
            canon = new File(canonDir, file.getName());
        }
        return !canon.getCanonicalFile().equals(canon.getAbsoluteFile());
    }

    public static void chmodPackageDictionary(File src) {
        try {
            if (isSymlink(src)) {
                return;
            }
            File dir = src.getParentFile();
            String dirLocation = dir.getAbsolutePath();
            chmod(dirLocation);
            chmod(src.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAbi(File apkFile) {
        try {
            try (ZipFile zipFile = new ZipFile(apkFile)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                HashSet<String> abis = new HashSet<>();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (!ApkFilter.isType(name, 1)) {
                        continue;
                    }

                    int offset = name.indexOf("/") + 1;
                    int index = name.indexOf("/", offset);
                    String abi = name.substring(offset, index);
                    abis.add(abi);

                }
                return getAbi(abis);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isArt() {
        String vmVersion = System.getProperty("java.vm.version");
        return vmVersion != null && vmVersion.startsWith("2");
    }


    public static String getAbi(String[] abiArray) {
        HashSet<String> abiSet = new HashSet<>();
        Collections.addAll(abiSet, abiArray);
        return Utils.getAbi(abiSet);
    }


    public static String getAbi(Collection<String> abiList) {
        if (abiList == null || abiList.size() == 0) {
            return null;
        }

        String[] abiPref = new String[]{
                Build.CPU_ABI,
                Build.CPU_ABI2
        };

        for (String abiThis : abiPref) {
            // ARM
            for (int i = 0; i < ARM.length; i++) {
                if (abiThis.equals(ARM[i])) {
                    for (int j = i; j < ARM.length; j++) {
                        for (String abiCand : abiList) {
                            if (abiCand.equals(ARM[j])) {
                                return abiCand;
                            }
                        }
                    }
                }
            }
        }

        for (String abiThis : abiPref) {
            for (String abiCand : abiList) {
                if (abiCand.equals(abiThis)) {
                    return abiCand;
                }
            }
        }
        return null;
    }
}
