package com.ixnetor.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * File checks, copies, downloads and MD5 checks.
 */
public class FileUtil {

    /** Reports a download's progress and end; called on the downloading thread. */
    public interface FileDownloadListener {
        void onProgressUpdate(long totalSize, long downloadSize);

        void success();

        void onFail();
    }

    public static boolean isDirExist(File dir) {
        return dir != null && dir.exists() && dir.isDirectory();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Deletes the file when it is there; true when it was there and is now gone. */
    public static boolean deleteFileIfExists(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void delete(String path) {
        delete(new File(path));
    }

    /** Number of files in the folder, 0 when there is none. */
    public static int getFileNumber(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        return files == null ? 0 : files.length;
    }

    /** Renames dir/oldName to dir/newName; returns the new path, or the old one when it failed. */
    public static String renameFile(String dir, String oldName, String newName) {
        File oldFile = new File(dir, oldName);
        File newFile = new File(dir, newName);
        return oldFile.renameTo(newFile) ? newFile.getAbsolutePath() : oldFile.getAbsolutePath();
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            return writeStream(in, new File(dstPath), -1, null);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean byte2File(byte[] bytes, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Downloads url into file on the calling thread. */
    public static void downloadFile(File file, String url, FileDownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                listener.onFail();
                return;
            }
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream()) {
                if (writeStream(in, file, total, listener)) {
                    listener.success();
                } else {
                    listener.onFail();
                }
            }
        } catch (IOException e) {
            file.delete();
            listener.onFail();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean writeStream(InputStream in, File file, long total, FileDownloadListener listener) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgressUpdate(total, done);
                }
            }
        }
        return true;
    }

    /** True when the file's MD5 (hex, any case) is md5. */
    public static boolean verifyMD5(File file, String md5) {
        if (file == null || md5 == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the file with the app that handles it (an .apk starts the installer). */
    public static void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = file.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
        intent.setDataAndType(Uri.fromFile(file), type);
        context.startActivity(intent);
    }
}
