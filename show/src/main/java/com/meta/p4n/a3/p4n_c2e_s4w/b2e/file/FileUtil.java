package com.meta.p4n.a3.p4n_c2e_s4w.b2e.file;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FilePairFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.OnProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Static file helpers that report failure as false or a logged exception rather than by throwing.
 */
public class FileUtil {

    private static final int          BUFF_SIZE         = 32 * 1024;
    public static final int           NO_FLAGS          = 0;
    private static final FileFilter   ALWAYS_TRUE       = file -> true;
    private static OnProgress         EMPTY_PROGRESS_LISTENER
            = progress -> { };
    private static final FilePairFilter ALWAYS_TRUE_2    = (src, target) -> true;

    /**
     * Collects regular files only, recursing into subdirectories; a missing path yields an empty
     * list.
     */
    public static List<File> children(File dir) {
        List<File> target = new ArrayList<>();
        visit(dir, target::add);

        return target;
    }

    public static boolean copy(String fileName, String targetPath) {
        if (fileName == null || targetPath == null) return false;
        return copy(new File(fileName), new File(targetPath));
    }

    private static boolean copyDir(File srcDir, File targetDir) {

        // Copying a directory onto itself counts as success and writes nothing.
        if (isSame(srcDir, targetDir)) return true;

        boolean ok;

        // Creates targetDir itself, with any missing parents, before its entries are copied.
        if (!mkdirs(targetDir)) return false;

        String[] list = srcDir.list();
        if (list == null) return false;

        ok = true;

        for (String item : list) {
            File srcSub    = new File(srcDir, item);
            File targetSub = new File(targetDir, item);

            if (srcSub.isDirectory()) {
                // Once ok is false the short-circuit skips every remaining entry, so the copy
                // stops at the first failure.
                ok = ok && copyDir(srcSub, targetSub);
            } else {
                ok = ok && copyFile(srcSub, targetSub);
            }
        }
        
        return ok;
    }

    private static boolean copyFile(File src, File target) {
        return copyFile(src, target, EMPTY_PROGRESS_LISTENER);
    }

    public static boolean delete(String path, long olderThanMs) {
        if (path == null) return false;

        return delete(new File(path), olderThanMs);
    }

    public static void deleteAllEmptyDir(String path) {
        deleteAllEmptyDir(new File(path));
    }

    /**
     * Falls back to absolute paths when canonicalization throws, so symlinked paths may then
     * compare as different.
     */
    public static boolean isSame(File src, File target) {
        String srcAbPath;
        try {
            srcAbPath = src.getCanonicalPath();
        } catch (Throwable ignore) {
            srcAbPath = src.getAbsolutePath();
        }

        String targetAbPath;
        try {
            targetAbPath = target.getCanonicalPath();
        } catch (Throwable ignore) {
            targetAbPath = target.getAbsolutePath();
        }

        return srcAbPath.equals(targetAbPath);
    }

    public static boolean mkdirs(String dir) {
        if (dir == null) return false;
        return mkdirs(new File(dir));
    }

    public static boolean move(String fileName, String targetPath) {
        return move(fileName, targetPath, ALWAYS_TRUE_2);
    }

    /**
     * Unlike copyDir, a null listing here counts as success, and the source directories themselves
     * are left in place.
     */
    private static boolean moveDir(File srcDir, File targetDir, FilePairFilter filter) {
        try {
            if (!srcDir.exists()) return false;

            if (!mkdirs(targetDir)) return false;

            String[] list = srcDir.list();
            if (list == null) return true;

            boolean ok = true;

            for (String item : list) {
                File srcSub    = new File(srcDir, item);
                File targetSub = new File(targetDir, item);

                if (srcSub.isDirectory()) {
                    // After one failure ok stays false and every later entry is skipped, not
                    // attempted.
                    if (!ok || !moveDir(srcSub, targetSub, filter)) {
                        ok = false;
                        continue;
                    }
                } else {
                    if (!ok || !moveFile(srcSub, targetSub, filter)) {
                        ok = false;
                        continue;
                    }
                }

                // Resets ok after each success; it is only reached while ok was already true.
                ok = true;
            }

            return ok;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    private static boolean moveFile(File src, File target, FilePairFilter filter) {
        try {
            if (!src.exists()) return false;

            // Entries the filter rejects are left in place and still count as success.
            if (filter.is(src, target)) {

                // The result of preWrite is ignored; a missing parent just makes renameTo return
                // false.
                preWrite(target);

                return src.renameTo(target);
            } else {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean preWrite(String path) {
        if (path == null) return false;

        return preWrite(new File(path));
    }

    public static long size(String path) {
        if (path == null) return 0;

        return size(new File(path));
    }

    /**
     * Visitor exceptions are logged per file and do not stop the walk; entries that are neither
     * file nor directory are skipped.
     */
    public static void visit(File file, FileVisitor visitor) {
        if (!file.exists()) return;

        if (file.isDirectory()) {
            String[] list = file.list();

            if (null == list) return;

            for (String item : list) {
                visit(new File(file, item), visitor);
            }
        } else if (file.isFile()) {
            try {
                visitor.on(file);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public static boolean copy(File src, File target) {
        return src.isDirectory() ? copyDir(src, target) :
                copyFile(src, target);
    }

    /**
     * Progress is reported as a fraction of the source length, from 0 to 1, and always ends with 1
     * on success.
     */
    public static boolean copyFile(File src, File target, OnProgress listener) {

        // 源文件还是目标相同
        if (isSame(src, target)) {
            listener.on(1);
            return true;
        }

        if (!src.isFile()) {
            Timber.w("not a file %s", src);
            return false;
        }

        FileInputStream in = null;
        FileOutputStream out = null;

        // Held as a double so the division below is fractional; an empty source gives Infinity or
        // NaN, but then read returns -1 at once and only 1 is reported.
        double total = src.length();
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(target);

            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();

            // 通过ByteBuffer实现文件复制
            ByteBuffer buffer = ByteBuffer.allocate(BUFF_SIZE);

            int count = 0;
            while (true) {
                buffer.clear();
                if (inChannel.read(buffer) == -1) {
                    listener.on(1);
                    break;
                } else {
                    // Flips the buffer by hand: limit at the bytes read, position back to zero.
                    buffer.limit(buffer.position());
                    buffer.position(0);
                    outChannel.write(buffer);

                    // Reports on the first chunk and then every 64th, so about every 2 MiB with 32
                    // KiB buffers.
                    if (count++ % 64 == 0) {
                        listener.on((float) (outChannel.size() / total));
                    }

                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            LazyUtil.close(in, out);
        }

        return true;
    }

    public static boolean delete(File file, long olderThanMs) {
        final long now = System.currentTimeMillis();

        // Age is measured from a single timestamp taken before the walk, so long deletions do not
        // shift the cutoff.
        FileFilter f = child -> now - child.lastModified() > olderThanMs;

        return delete(file, f);
    }

    public static void deleteAllEmptyDir(File dir) {
        if (!dir.exists()) return;

        if (!dir.isDirectory()) return;

        String[] list = dir.list();

        if (null != list) {
            for (String item : list) {
                File child = new File(dir, item);
                deleteAllEmptyDir(child);
            }
        }

        // delete() fails silently on any non-empty directory, so only directories emptied by the
        // recursion disappear.
        dir.delete();
    }

    public static boolean mkdirs(File f) {
        if (f.exists()) return true;

        return f.mkdirs();
    }

    public static boolean move(String fileName, String targetPath, FilePairFilter filter) {
        if (fileName == null || targetPath == null) return false;

        return move(new File(fileName), new File(targetPath), filter);
    }

    /**
     * Ensures the parent directory exists; returns true when the file or its parent already
     * exists.
     */
    public static boolean preWrite(File file) {
        if (file.exists()) return true;

        File dir = file.getParentFile();

        if (dir.exists()) return true;

        boolean ok = dir.mkdirs();

        if (!ok) {
            Timber.w("preWrite failed %s", file);
        }

        return ok;
    }

    public static long size(File file) {
        if (!file.exists()) return 0;

        if (file.isFile()) return file.length();

        long size = 0;

        if (file.isDirectory()) {
            File[] children = file.listFiles();

            if (null != children) {
                for (File child : children) {
                    size += size(child);
                }
            }

        }

        return size;
    }

    public static boolean move(File src, File target) {
        return move(src, target, ALWAYS_TRUE_2);
    }

    public static boolean delete(String path) {
        if (path == null) return false;

        return delete(path, ALWAYS_TRUE);
    }

    public static boolean move(File src, File target, FilePairFilter filter) {
        return src.isDirectory() ? moveDir(src, target, filter) :
                moveFile(src, target, filter);
    }

    public static boolean delete(File file) {
        return delete(file, ALWAYS_TRUE);
    }

    public static boolean delete(String path, FileFilter filter) {
        if (path == null) return false;

        return delete(new File(path), filter);
    }

    /**
     * A missing file counts as deleted. Directories are removed only when every child was deleted
     * and none is left behind.
     */
    public static boolean delete(File f, FileFilter filter) {
        if (f == null || !f.exists()) return true;

        // 是否删掉了所有文件
        if (f.isDirectory()) {
            boolean ok = true;
            String[] list = f.list();
            if (list != null) {
                for (String item : list) {
                    ok = ok && delete(new File(f, item), filter);
                }
            }

            // Lists again because the filter may have kept some children; a non-empty directory is
            // kept without failing ok.
            list = f.list();

            if (list == null || list.length == 0) {
                ok = ok && f.delete();
            }

            return ok;
        } else if (f.isFile()) {
            if (filter.is(f)) {
                return f.delete();
            }
        } else {
            // 忽略link等其他特殊类型
            return false;
        }

        return true;
    }

}
