/*
 * Moves, copies, deletes and measures files and directory trees, returning booleans or sizes
 * rather than throwing. The String overloads reject null or empty paths and wrap them in File, and
 * move and copy dispatch to directory or file variants by isDirectory. Directory move, copy and
 * delete recurse per entry and combine results with short-circuit &&, so after one entry fails the
 * remaining entries are skipped and false comes back. mkdirs and preWrite prepare destinations,
 * and isSame lets copy treat a path onto itself as already done.
 */
package com.meta.android.sdk.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtil {

    /**
     * Receives the fraction of the source size written so far, with 1 reported when the copy
     * reaches end of file.
     */
    public interface IProgress {
        void on(float progress);
    }

    public static boolean move(String src, String dst) {
        if (src == null || src.length() == 0 || dst == null || dst.length() == 0) return false;

        return move(new File(src), new File(dst));
    }

    public static boolean move(File src, File dst) {
        if (src == null || dst == null) return false;

        // A missing src is not a directory, so it reaches moveFile, which returns false.
        if (src.isDirectory()) {
            return moveDir(src, dst);
        } else {
            return moveFile(src, dst);
        }
    }

    public static boolean moveDir(File srcDir, File dstDir) {
        if (srcDir == null || dstDir == null) return false;

        if (!srcDir.exists()) {
            return false;
        }

        if (!mkdirs(dstDir)) {
            return false;
        }

        // An unlistable source counts as success here, whereas copyDir returns false in the same
        // case.
        String[] files = srcDir.list();
        if (files == null) {
            return true;
        }

        boolean ret = true;
        // Only the contents are renamed; srcDir and its subdirectories remain behind, emptied if
        // every move worked.
        for (String file : files) {
            File srcFile = new File(srcDir, file);
            File dstFile = new File(dstDir, file);
            if (srcFile.isDirectory()) {
                ret = ret && moveDir(srcFile, dstFile);
            } else {
                ret = ret && moveFile(srcFile, dstFile);
            }
        }

        return ret;
    }

    public static boolean moveFile(File srcFile, File dstFile) {
        if (srcFile == null || dstFile == null) return false;

        if (!srcFile.exists()) {
            return false;
        }

        // Creates the destination's parent directories; its result is not checked, and the rename
        // is tried regardless.
        preWrite(dstFile);

        return srcFile.renameTo(dstFile);
    }

    public static boolean copy(String src, String dst) {
        if (src == null || src.length() == 0 || dst == null || dst.length() == 0) return false;

        return copy(new File(src), new File(dst));
    }

    public static boolean copy(File src, File dst) {
        if (src == null || dst == null) return false;

        if (src.isDirectory()) {
            return copyDir(src, dst);
        } else {
            return copyFile(src, dst);
        }
    }

    public static boolean copyDir(File srcDir, File dstDir) {
        if (srcDir == null || dstDir == null) return false;

        // Copying a directory onto itself is reported as success without touching anything.
        if (isSame(srcDir, dstDir)) {
            return true;
        }

        // Makes dstDir and any missing parents, so its children can be copied into it.
        if (!mkdirs(dstDir)) {
            return false;
        }

        String[] files = srcDir.list();
        if (files == null) {
            return false;
        }

        boolean ret = true;
        for (String file : files) {
            File srcFile = new File(srcDir, file);
            File dstFile = new File(dstDir, file);
            if (srcFile.isDirectory()) {
                ret = ret && copyDir(srcFile, dstFile);
            } else {
                ret = ret && copyFile(srcFile, dstFile);
            }
        }
        return ret;
    }

    public static boolean copyFile(File srcFile, File dstFile) {
        return copyFile(srcFile, dstFile, null);
    }

    public static boolean copyFile(File srcFile, File dstFile, IProgress progress) {
        if (srcFile == null || dstFile == null) return false;

        // Same canonical path: report completion and succeed, since opening the output stream
        // would truncate the source.
        if (isSame(srcFile, dstFile)) {
            if (progress != null) {
                progress.on(1f);
            }
            return true;
        }

        if (!srcFile.isFile()) {
            return false;
        }

        final long srcFileSize = srcFile.length();
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcFile);
            // FileOutputStream truncates an existing dstFile, and nothing here creates its parent
            // directory, so a missing parent makes the constructor throw and false is returned.
            fos = new FileOutputStream(dstFile);
            FileChannel srcChannel = fis.getChannel();
            FileChannel dstChannel = fos.getChannel();
            ByteBuffer buffer = ByteBuffer.allocate(16 * 1024);
            int batch = 0;
            while (true) {
                buffer.clear();
                // An empty source ends at the first read, reporting 1 without dividing by its zero
                // size.
                if (srcChannel.read(buffer) == -1) {
                    if (progress != null) {
                        progress.on(1f);
                    }
                    break;
                }
                buffer.flip();
                dstChannel.write(buffer);

                // Report progress once every 64 chunks.
                if (batch++ % 64 == 0) {
                    if (progress != null) {
                        float currentProgress = (float) (((double) dstChannel.size()) / srcFileSize);
                        progress.on(currentProgress);
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream is closed in its own try, so a failed close on one still lets the other
            // close.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean delete(File file) {
        // A null or missing file counts as already deleted, while the String overload returns
        // false for null or empty.
        if (file == null) return true;


        if (!file.exists()) {
            return true;
        }



        if (file.isDirectory()) {


            boolean allFilesDeleted = true;
            String[] files = file.list();
            if (files != null) {
                for (String _file : files) {
                    // Stops trying further children after the first failure.
                    allFilesDeleted = allFilesDeleted && delete(new File(file, _file));
                }
            }


            // Lists again and removes the directory only when it is now empty and every child was
            // deleted.
            String[] files2 = file.list();
            boolean yes = files2 == null || files2.length == 0;
            return yes ? (allFilesDeleted && file.delete()) : allFilesDeleted;
        } else if (file.isFile()) {
            return file.delete();
        } else {
            // Paths that are neither a file nor a directory are reported as not deleted.
            return false;
        }
    }

    public static boolean delete(String file) {
        if (file == null || file.length() == 0) return false;

        return delete(new File(file));
    }

    /**
     * Removes empty directories bottom-up: children first, then File.delete on this directory,
     * which succeeds only if it is empty by then. Files are never deleted, so for a/b/ and
     * a/c.txt, b is removed and a stays.
     */
    public static void deleteAllEmptyDir(File file) {
        if (file == null) return;

        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            String[] files = file.list();
            if (files != null) {
                for (String _file : files) {
                    deleteAllEmptyDir(new File(file, _file));
                }
            }
            file.delete();
        }
    }

    public static void deleteAllEmptyDir(String file) {
        // A null path makes the File constructor throw NullPointerException.
        deleteAllEmptyDir(new File(file));
    }

    /**
     * Compares canonical paths, which resolve . , .. and symbolic links, falling back to the
     * absolute path for any side whose canonical form can't be computed.
     */
    public static boolean isSame(File file1, File file2) {
        if (file1 == null || file2 == null) return false;

        String path1, path2;
        try {
            path1 = file1.getCanonicalPath();
        } catch (Throwable e) {
            path1 = file1.getAbsolutePath();
        }
        try {
            path2 = file2.getCanonicalPath();
        } catch (Throwable e) {
            path2 = file2.getAbsolutePath();
        }
        return path1.equals(path2);
    }

    public static boolean mkdirs(File file) {
        if (file == null) return false;

        // Returns true for any existing path, even a regular file.
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    public static boolean mkdirs(String file) {
        if (file == null || file.length() == 0) return false;

        return mkdirs(new File(file));
    }

    /**
     * Ensures the parent directory exists before writing; a path without a parent, such as a bare
     * name like "a.txt", gives false.
     */
    public static boolean preWrite(File file) {
        if (file == null) return false;

        if (file.exists()) {
            return true;
        }

        File parentDir = file.getParentFile();
        if (parentDir == null) {
            return false;
        } else if (parentDir.exists()) {
            return true;
        } else {
            return parentDir.mkdirs();
        }
    }

    public static boolean preWrite(String file) {
        if (file == null || file.length() == 0) return false;

        return preWrite(new File(file));
    }

    public static long size(String file) {
        if (file == null || file.length() == 0) return 0L;

        return size(new File(file));
    }

    /**
     * Sums file lengths recursively; missing paths and unlistable directories contribute 0.
     */
    public static long size(File file) {
        if (file == null) return 0L;


        if (!file.exists()) {
            return 0L;
        }


        if (file.isFile()) {
            return file.length();
        }


        if (file.isDirectory()) {
            long size = 0L;
            File[] files = file.listFiles();
            if (files != null) {
                for (File _file : files) {
                    size += size(_file);
                }
            }
            return size;
        }

        return 0L;
    }
}
