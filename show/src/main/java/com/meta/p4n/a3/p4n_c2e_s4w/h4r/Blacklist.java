/*
 * Keeps a process-wide set of package names that get full native library extraction. The set
 * starts from a fixed list and grows from a downloaded list file. active loads whatever list file
 * is already cached in the app's files directory. download fetches a fresh copy at most once an
 * hour and merges it as soon as the transfer completes. Both paths only add names to FullLib, so
 * entries stay for the life of the process, and a name counts only if it was added before a caller
 * looks it up.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.h4r;

import android.content.Context;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class Blacklist {

    // 黑名单模型
    public static class _bl_<T> {
        private Set<T> blackList = new HashSet<>();

        /**
         * Varargs lets one call add several names, as the static block does with two names on one
         * line. It is private, yet the outer class can still call it.
         */
        private final @SafeVarargs void add(T... t) {
            blackList.addAll(Arrays.asList(t));
        }

        public boolean is(T t) {
            return this.blackList.contains(t);
        }
    }

    /**
     * 校验组
     */
    public static final _bl_<String> FullLib = new _bl_<>();

    static {
        FullLib.add("com.mediocre.commute");
        FullLib.add("com.mediocre.smashhit");
        FullLib.add("com.mediocre.pinout", "com.tencent.tmgp.xsqs");
        FullLib.add("com.pdragon.aa");
        FullLib.add("com.tencent.tmgp.room4");

        FullLib.add("com.hitcents.stickmanepic");
    }

    // 激活
    public static void active(Context ctx) {
        try {
            // Failures are only printed, so a missing or unreadable cache leaves just the built-in
            // names.
            readCache(getFullLibCache(ctx));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 更新
    public static void download(Context ctx) {
        if (!isTimeToGet(ctx))
            return;
        try {
            final File f = getFullLibCache(ctx);
            // startSync blocks this thread until the transfer ends. The completion callback
            // rereads the saved file and ignores the positions and exception it is handed.
            DownloaderFactory.newDownloadTaskBuilder()
                    .url("https://cdn.gamehub.example/blacklist/game/fulllib/list")
                    .threadCount(1)
                    .saveFile(f)
                    .whenComplete((startPos, endPos, loaded, contentLength, exception) -> readCache(f))
                    .build().startSync();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs even when the download throws, so a failed attempt also starts a new
                // one-hour wait.
                IOUtil.writeFile(getFullLibCD(ctx), String.valueOf(System.currentTimeMillis()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // 记录上一次更新时间
    private static File getFullLibCD(Context ctx) {
        final File f = new File(ctx.getApplicationInfo().dataDir, "files/fullLib.list.timestamp");
        FileUtil.preWrite(f);
        return f;
    }

    // 记录更新内容
    private static File getFullLibCache(Context ctx) {
        final File f = new File(ctx.getApplicationInfo().dataDir, "files/fullLib.list");
        FileUtil.preWrite(f);
        return f;
    }

    // 是否到了下一次更新时间
    private static boolean isTimeToGet(Context ctx) {
        try {
            // Compares the elapsed milliseconds since the stored stamp with one hour. For example,
            // stored 1000000 and now 4700000 give 3700000, which is above 3600000, so a fetch is
            // due.
            return (System.currentTimeMillis() - Long.parseLong(IOUtil.readString(getFullLibCD(ctx))))
                    > TimeUnit.HOURS.toMillis(1); // 最多一小时更新一次
        } catch (Throwable e) {

        }
        // Reached when the stamp file is missing, empty or not a number, so an absent or garbled
        // stamp always triggers a download.
        return true;
    }

    // 读取更新内容
    private static void readCache(File file) {
        try {
            List<String> pkgs = IOUtil.readLines(file);
            for (String p :
                    pkgs) {
                // Empty lines are skipped, names are trimmed before adding, and duplicates
                // collapse in the set.
                if (p.length() > 0)
                    FullLib.add(p.trim());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
