/*
 * Measures, clears and schedules the clearing of the app's local storage. Sizes come from
 * recursively summing the internal files and cache directories. deleteCache empties both of them,
 * the external cache when storage is mounted, and the WebView databases, then stores the current
 * time under lastCleanTime through SharedPrefUtils. autoCleanByTime and autoCleanBySize compare an
 * elapsed time or the current size against seven days and 100 MB.
 */
package com.ixnetor.common.util;

import android.os.Environment;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** 缓存数据清理工具类 */
public class CleanCacheUtil {

    /** 当前缓存大小 格式化后的String */
    public static String getAllCashSize(){

        String allCashString = null;
        long size = 0;
        File filesDir = BaseApplication.context.getFilesDir(); //内部私有空间，系统不会清理的地方，除了手动
        File cacheDir = BaseApplication.context.getCacheDir(); //内部缓存空间，系统会有限清理的地方 app来说就是应用内部磁盘缓存区
        size = size + getDirSize(filesDir);
        size = size + getDirSize(cacheDir);
        // Returns null rather than a formatted zero when both directories hold nothing.
        if(size > 0){
            allCashString = formatFileSize(size);
        }
        return allCashString;
    }

    /** 格式化之前的文件原始大小 */
    public static long getAllOrignalCacheSize(){

        long size = 0;
        File filesDir = BaseApplication.context.getFilesDir(); //内部私有空间，系统不会清理的地方，除了手动
        File cacheDir = BaseApplication.context.getCacheDir(); //内部缓存空间，系统会有限清理的地方 app来说就是应用内部磁盘缓存区
        size = size + getDirSize(filesDir);
        size = size + getDirSize(cacheDir);
        return size;
    }

    /**
     * 获取目录大小
     *
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory counts its own entry length as well as its contents.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /** 清除内部数据 */
    public static void deleteCache(){
        File file = BaseApplication.context.getCacheDir();
        deleteFilesByDirectory(file);
        deleteFilesByDirectory(BaseApplication.context.getFilesDir());
        /** 清除外部缓存 */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir may return null, which deleteFilesByDirectory ignores.
            deleteFilesByDirectory(BaseApplication.context.getExternalCacheDir());
        }
        clearwebCache();//清除 webview 的数据库缓存数据
        // The stored value is epoch milliseconds, the same unit autoCleanByTime subtracts.
        SharedPrefUtils.write("lastCleanTime",System.currentTimeMillis());
        LogUtils.i("当前清除的时间"+System.currentTimeMillis());
    }


    public static void clearwebCache()
    {
        BaseApplication.context.deleteDatabase("webview.db");
        BaseApplication.context.deleteDatabase("webview.db-shm");
        BaseApplication.context.deleteDatabase("webview.db-wal");
        BaseApplication.context.deleteDatabase("webviewCache.db");
        BaseApplication.context.deleteDatabase("webviewCache.db-shm");
        BaseApplication.context.deleteDatabase("webviewCache.db-wal");
    }


    /**
     * 根据大小添加单位并保留2位小数
     */
    public static String formatFileSize(long length)
    {
        String result = null;
        // English symbols keep '.' as the separator, and #.00 always prints two decimals: 1536
        // bytes gives 1.50KB and 500 gives 500.00B.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(
                Locale.ENGLISH));

        if (length < 1024) {
            result = df.format((double) length) + "B";
        } else if (length < 1024 * 1024) {
            result = df.format((double) length / 1024) + "KB";
        } else if (length < 1024 * 1024 * 1024) {
            result = df.format((double) length / (1024 * 1024)) + "MB";
        } else {
            // The divisor 1024*1024*1024 is 1073741824, which still fits in an int.
            result = df.format((double) length / (1024 * 1024 * 1024)) + "G";
        }

        return result;
    }

    /** 删除指定目录里面的文件  */
    public static void deleteFilesByDirectory(File directory) {
        if (directory != null) {
            if (directory.isFile()) {
                directory.delete();
            } else if (directory.isDirectory()) {
                File[] childFile = directory.listFiles();
                if (childFile == null || childFile.length == 0) {
                    directory.delete();
                    return;
                }
                // Children are removed first because File.delete fails on a non-empty directory,
                // and the given directory itself is deleted last too.
                for (File f : childFile) {
                    deleteFilesByDirectory(f);
                }
                directory.delete();
            }
        }
    }

    /** 根据时间判断是否自动清理缓存 */
    public static boolean autoCleanByTime(final long currentTime,final long LastTime){
        boolean flg = false;
        long time = currentTime-LastTime;
        LogUtils.i("距离上次清理时间"+time);
        // 86400000 ms is one day, so the limit is 604800000 ms; exactly seven days elapsed still
        // returns false.
        if(time > (86400000*7)){
              flg = true;
        }
        return flg;
    }


    /** 根据缓存的大小决定是否自动清理缓存 */
    public static boolean autoCleanBySize() {
        boolean flg = false;
        LogUtils.i("缓存原始大小"+getAllOrignalCacheSize());
       // 100 MB is 104857600 bytes, and the total covers only the internal files and cache
       // directories, not the external cache.
       if(getAllOrignalCacheSize () > (1024*1024*100)){//默认100M 以上自动清理
           flg = true;
       }
        return  flg;
    }
}
