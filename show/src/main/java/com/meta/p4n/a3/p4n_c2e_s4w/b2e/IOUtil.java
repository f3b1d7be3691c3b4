package com.meta.p4n.a3.p4n_c2e_s4w.b2e;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.NonWritableChannelException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * File and stream helpers of the download engine: random access files, memory maps over a range
 * of a file, channel copies and small text files (UTF-8).
 */
public class IOUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static RandomAccessFile raf(File file, String mode) throws FileNotFoundException {
        return new RandomAccessFile(file, mode);
    }

    /**
     * Maps [pos, pos + size) of the file; a file opened for writing is mapped read-write and grows
     * to hold the range, a read-only file is mapped read-only.
     */
    public static MappedByteBuffer map(RandomAccessFile raf, long pos, long size) throws IOException {
        FileChannel channel = raf.getChannel();
        try {
            return channel.map(FileChannel.MapMode.READ_WRITE, pos, size);
        } catch (NonWritableChannelException e) {
            return channel.map(FileChannel.MapMode.READ_ONLY, pos, size);
        }
    }

    /**
     * Writes a mapped buffer back to its file and unmaps it; null is ignored.
     */
    public static void release(MappedByteBuffer buffer) {
        if (buffer == null) return;
        try {
            if (!buffer.isReadOnly()) buffer.force();
        } catch (Throwable ignore) {
        }
        unmap(buffer);
    }

    private static void unmap(MappedByteBuffer buffer) {
        try {
            // Java 9+: sun.misc.Unsafe.invokeCleaner
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Method invokeCleaner = unsafeClass.getMethod("invokeCleaner", ByteBuffer.class);
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            invokeCleaner.invoke(theUnsafe.get(null), buffer);
            return;
        } catch (Throwable ignore) {
        }
        try {
            // Android and Java 8: the buffer's own cleaner
            Method cleanerMethod = buffer.getClass().getMethod("cleaner");
            cleanerMethod.setAccessible(true);
            Object cleaner = cleanerMethod.invoke(buffer);
            if (cleaner != null) {
                Method clean = cleaner.getClass().getMethod("clean");
                clean.setAccessible(true);
                clean.invoke(cleaner);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Copies len bytes from src at srcPos to dst at dstPos.
     */
    public static void copy(FileChannel src, long srcPos, FileChannel dst, long dstPos, long len) throws IOException {
        long done = 0;
        while (done < len) {
            long n = src.transferTo(srcPos + done, len - done, new PositionedChannel(dst, dstPos + done));
            if (n <= 0) {
                // transferTo gives 0 past the end of src
                if (srcPos + done >= src.size()) {
                    throw new IOException("source ends at " + src.size() + ", need " + (srcPos + len));
                }
                continue;
            }
            done += n;
        }
    }

    /**
     * Writes a channel at a fixed position, leaving the channel's own position alone, so several
     * threads can copy into one file.
     */
    private static class PositionedChannel implements java.nio.channels.WritableByteChannel {
        private final FileChannel channel;
        private long pos;

        PositionedChannel(FileChannel channel, long pos) {
            this.channel = channel;
            this.pos = pos;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            int n = channel.write(src, pos);
            pos += n;
            return n;
        }

        @Override
        public boolean isOpen() {
            return channel.isOpen();
        }

        @Override
        public void close() {
        }
    }

    /**
     * Cuts or grows the file to size; true when it then has that size.
     */
    public static boolean setFileSize(File file, long size) throws IOException {
        RandomAccessFile raf = raf(file, "rw");
        try {
            raf.setLength(size);
            return raf.length() == size;
        } finally {
            LazyUtil.close(raf);
        }
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int n;
        while ((n = in.read(buff)) != -1) {
            out.write(buff, 0, n);
        }
        return new String(out.toByteArray(), UTF8);
    }

    public static String readString(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readString(in);
        } finally {
            LazyUtil.close(in);
        }
    }

    public static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            LazyUtil.close(reader);
        }
        return lines;
    }

    public static void writeFile(File file, String content) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(UTF8));
        } finally {
            LazyUtil.close(out);
        }
    }
}
