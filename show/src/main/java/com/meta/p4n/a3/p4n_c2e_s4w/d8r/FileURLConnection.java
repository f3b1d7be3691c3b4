/*
 * Serves a local file through the URLConnection API. The path comes from the URL, an already open
 * RandomAccessFile supplies the bytes, and a "Range" request header narrows the inclusive byte
 * span that is reported and copied. connect does nothing, and data moves only through copyTo into
 * another RandomAccessFile.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileURLConnection extends URLConnection {
    private final RandomAccessFile raf;
    private final File file;
    private final Map<String, String> mapHeaders = new ConcurrentHashMap<>();
    private Range range;

    public FileURLConnection(URL url, RandomAccessFile raf) throws FileNotFoundException {
        super(url);
        this.raf = raf;
        this.file = new File(url.getFile());
        // The range starts as the whole file, with an inclusive end, so an empty file gives end -1
        // and a length of 0.
        range = new Range(0, file.length() - 1);
    }

    @Override
    @Deprecated
    public synchronized InputStream getInputStream() {
        throw new RuntimeException("use copyTo");
    }

    @Override
    public int getContentLength() {
        // The end is inclusive, so bytes=100-199 gives 199+1-100 = 100; the cast truncates spans
        // beyond int range, which getContentLengthLong avoids.
        return (int) (range.end + 1 - range.begin);
    }

    @Override
    public long getContentLengthLong() {
        return range.end + 1 - range.begin;
    }

    private Long parseLong(String x) {
        try {
            return Long.parseLong(x);
        } catch (Throwable e) {
            throw new RuntimeException(x, e);
        }
    }

    @Override
    public void connect() throws IOException {
    }

    /**
     * A range ending past the file throws; otherwise an explicit Range header gives 206, a range
     * ending on the last byte gives 200, and anything else gives 500.
     */
    public int getResponseCode() throws IOException {
        if (range == null) return file.exists() ? 200 : 404;
        if (range.end + 1 > file.length()) {
            throw new IOException("out of range " + (range.end - 1) + ", max is " + file.length());
        }
        if (getRequestProperty("Range") != null) {
            return 206;
        }
        if (range.end + 1 == file.length()) {
            return 200;
        }
        return 500;
    }

    @Override
    public String getRequestProperty(String key) {
        String value = super.getRequestProperty(key);
        if (value == null) {
            value = mapHeaders.get(key);
        }
        return value;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        super.setRequestProperty(key, value);
        if ("Range".equals(key)) {
            range = new Range();
            // For "bytes=100-199", split gives "bytes=100" and "199", and substring(6) drops the
            // six-character "bytes=" prefix. Both bounds must be present and numeric, or parsing
            // throws.
            String[] pair = value.split("-");
            range.begin = parseLong(pair[0].substring(6));
            range.end = parseLong(pair[1]);
        }
        mapHeaders.put(key, value);
    }

    public void copyTo(RandomAccessFile out) throws IOException {
        FileChannel fileChannel = raf.getChannel();
        // Copies the range to the same offset in out, so the destination keeps each byte at its
        // source position.
        IOUtil.copy(fileChannel, range.begin, out.getChannel(), range.begin, range.end + 1 - range.begin);
    }

    public static class Range {
        public Range(long begin, long end) {
            this.begin = begin;
            this.end = end;
        }

        public Range() {
            this(0, 0);
        }

        /**
         * Both bounds are inclusive byte offsets into the file.
         */
        public long begin, end;
    }
}
