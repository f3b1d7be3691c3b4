/*
 * Finds a ZIP archive's central directory from the end-of-central-directory record near the file's
 * tail, then walks that directory to build one SimZipLocalFile per entry with its name, compressed
 * size and byte span. getCentralDirSeg and getZipLocalFiles map a tail window, and parseEnd
 * returns the directory's range as a Seg; parseCentralDir maps that range, reads each header,
 * sorts entries by local header offset and sets each entry's end. The path and File overloads open
 * a RandomAccessFile in "rw" mode, delegate, close it in finally, and log any Throwable and return
 * null. isEncode separately checks for a fixed marker placed just before the directory.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.IntBytesUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("unused")
public class ZipParserUtil {

    /**
     * Upper bound on the tail window; Math.min with the file length keeps the window start at or
     * above zero.
     */
    private static final int        DEFAULT_END_CHECK_SIZE      = 0x1000;
    /**
     * Standard ZIP central directory file header signature, checked at the start of every record
     * parseCentralDir reads.
     */
    private static final long       MAGIC_CENTRAL_DIRECTORY     = 0x2014B50;
    private static final long       MAGIC_END_OF_CENTRAL_DIRECTORY
                                                                = 0x06054B50;

    /**
     * Twelve-byte marker that isEncode compares against the bytes ending at the central directory
     * start.
     */
    public static final byte[] ENCODE_MAGIC
            = { -70, -38, -85, -80, -61, 79, 38, -11, 5, -11, -31, 7 };

    public static Seg getCentralDirSeg(File raf) {
        // Only the last 4096 bytes are searched, so a comment longer than about 4074 bytes hides
        // the end record; files shorter than 4096 are searched whole.
        return getCentralDirSeg(raf, raf.length());
    }

    /**
     * If getCentralDirSeg returns null, parseCentralDir fails on the null segment inside its try
     * block and the result is null.
     */
    public static List<SimZipLocalFile> getZipLocalFiles(File rw) {
        return parseCentralDir(rw, getCentralDirSeg(rw));
    }

    /**
     * IOExceptions from seek or read reach the caller instead of being logged; a cdBegin smaller
     * than the marker length makes the seek offset negative.
     */
    public static boolean isEncode(final RandomAccessFile rw, long cdBegin)
            throws IOException {

        Timber.d("isEncode: raf length: %s contentLength %s",
                rw.length(), cdBegin);

        byte[] magic = ENCODE_MAGIC;

        {
            // The marker is expected to end right where the central directory begins.
            rw.seek(cdBegin - magic  .length);
        }

        int size = magic.length;
        byte[] magicFromBin = new byte[size];

        // A single read may return fewer bytes; any mismatch, including unfilled zero bytes, gives
        // false.
        rw.read(magicFromBin);

        for (int i = 0; i < size; i++) {
            if (magicFromBin[i] != ENCODE_MAGIC[i]) return false;
        }

        return true;
    }

    public static List<SimZipLocalFile> parseCentralDir(File raf, Seg seg) {
        return parseCentralDir(raf.getAbsolutePath(), seg);
    }

    /**
     * The range is used as the search window, so the end record must finish exactly at cdOffset +
     * cdSize.
     */
    public static Seg parseEnd(File raf, long cdOffset, long cdSize) {
        return parseEnd(raf, new Seg(cdOffset, cdOffset + cdSize));
    }

    /**
     * Same tail search as getCentralDirSeg but on an open file that the caller keeps owning and
     * closing; a null end result becomes a null list.
     */
    public static List<SimZipLocalFile>
    getZipLocalFiles(final RandomAccessFile rw, final long length) {
        long checkSize = Math.min(length, DEFAULT_END_CHECK_SIZE);
        return parseCentralDir(rw, parseEnd(rw, length - checkSize,
                checkSize));
    }

    /**
     * Any Throwable, including one from a null or oversized segment, is logged and turned into
     * null; the file is closed in every case.
     */
    public static List<SimZipLocalFile> parseCentralDir(String rw, Seg seg) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(rw, "rw");
            return parseCentralDir(raf, seg);
        } catch (Throwable throwable) {
            Timber.e(throwable);
        } finally {
            LazyUtil.close(raf);
        }

        return null;
    }

    public static Seg parseEnd(File raf, Seg firstCheck) {
        return parseEnd(raf.getAbsolutePath(), firstCheck);
    }

    /**
     * Existence is checked before any open. For example, length 10000 gives checkSize 4096 and the
     * window [5904, 10000).
     */
    public static Seg getCentralDirSeg(File rw, long length) {
        if (!rw.exists()) return null;

        long checkSize = Math.min(length, DEFAULT_END_CHECK_SIZE);
        return parseEnd(rw, length - checkSize,
                checkSize);
    }

    public static Seg
    parseEnd(final String rw, final long firstCheckBegin, final long firstCheckSize) {
        return parseEnd(rw, new Seg(firstCheckBegin, firstCheckBegin +
                firstCheckSize));
    }

    /**
     * Opening, parsing and closing follow the path-based parseCentralDir; a missing end record and
     * an error both give null.
     */
    public static Seg parseEnd(String rw, Seg firstCheck) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(rw, "rw");
            return parseEnd(raf, firstCheck);
        } catch (Throwable throwable) {
            Timber.e(throwable);
        } finally {
            LazyUtil.close(raf);
        }

        return null;
    }

    /**
     * Both the sort and the end-fixing step need the full list, so entries are only usable after
     * the loop finishes.
     */
    public static List<SimZipLocalFile> parseCentralDir(final RandomAccessFile raf,
                                                        Seg cd) {
        MappedByteBuffer mbb = null;
        try {
            final long begin = cd.begin;
            // Cast to int limits the central directory to 2 GiB.
            final int totalSize = (int) (cd.end - begin);
            // Copying the directory onto the heap lets the mapping be released in finally while
            // the parsing works on the array.
            final byte[] cdBytes = new byte[totalSize];

            mbb = IOUtil.map(raf, begin, totalSize);

            mbb.get(cdBytes);

            List<SimZipLocalFile> list = new ArrayList<>();

            int offset = 0;

            // Parsing stops at the first record whose signature does not match, so trailing data
            // ends the list rather than failing.
            while (IntBytesUtil.toU32(cdBytes, offset) == MAGIC_CENTRAL_DIRECTORY) {
                SimZipLocalFile lf = new SimZipLocalFile();

                // Offset 20 of a central header holds the compressed size; it is stored but not
                // used to compute the entry's end.
                lf.compressSize = IntBytesUtil.toU32(cdBytes, offset + 20);

                final int fileNameLength = IntBytesUtil.toU16(cdBytes, offset + 28);
                final int extLength = IntBytesUtil.toU16(cdBytes, offset + 30);
                final int commentLength = IntBytesUtil.toU16(cdBytes, offset + 32);

                // Offset 42 is the local file header's offset from the archive start, which
                // becomes the entry's begin.
                lf.begin = IntBytesUtil.toU32(cdBytes, offset + 42);

                byte[] fileNameBin = new byte[fileNameLength];
                System.arraycopy(cdBytes, offset + 46, fileNameBin, 0,
                        fileNameLength);

                // The name is decoded with the platform default charset, and no UTF-8 flag is
                // checked.
                lf.fileName = new String(fileNameBin);
                lf.fileNameLength = fileNameLength;
                lf.extLength = extLength;

                // Each record is 46 fixed bytes plus name, extra and comment lengths, e.g. 46 + 9
                // + 24 + 0 = 79.
                offset = offset + 46 + fileNameLength + extLength +
                        commentLength;

                list.add(lf);
            }

            // 中心目录按首0字节偏移排下序， 同时修复末尾seg
            Collections.sort(list, (left, right) -> Long.compare(left.begin, right.begin));

            // For example, entries beginning at 0, 120 and 500 with the directory at 900 get the
            // spans [0,120), [120,500) and [500,900).
            SimZipLocalFile prev = null;
            for (SimZipLocalFile lf : list) {
                // Each entry ends where the next one by offset begins, so its span covers header,
                // data and any descriptor.
                if (prev != null) prev.end = lf.begin;

                prev = lf;
            }

            // The last entry ends at the start of the central directory.
            if (prev != null) prev.end = begin;

            return list;
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            IOUtil.release(mbb);
        }

        return null;
    }

    public static  Seg parseEnd(RandomAccessFile raf,
                                long firstCheckBegin,
                                long firstCheckSize) {
        return parseEnd(raf, new Seg(firstCheckBegin, firstCheckBegin +
                firstCheckSize));
    }

    /**
     * Only the mapped window is examined, so an end record that starts before firstCheck.begin is
     * not found.
     */
    public static Seg parseEnd(RandomAccessFile raf, Seg firstCheck) {

        MappedByteBuffer mbb = null;
        try {
            final long begin = firstCheck.begin;
            final int totalSize = (int) (firstCheck.end - begin);
            final byte[] rawBytes = new byte[totalSize];

            mbb = IOUtil.map(raf, begin, totalSize);

            mbb.get(rawBytes);

            // 首先尝试第一个EOCD记录
            int genericEndRecord = totalSize - 22;

            long magic = IntBytesUtil.toU32(rawBytes, genericEndRecord);

            Object[] logParams = new Object[1];
            logParams[0] = Long.toHexString(magic);
            Timber.d("magic 0x%s", logParams);

            // Offsets 12 and 16 of the end record hold the directory size and start offset.
            if (magic == MAGIC_END_OF_CENTRAL_DIRECTORY) {
                long cdSize = IntBytesUtil.toU32(rawBytes, genericEndRecord + 12),
                        cdOffset = IntBytesUtil.toU32(rawBytes, genericEndRecord + 16);
                return new Seg(cdOffset, cdOffset + cdSize);
            } else {
                // Scans backwards for the 0x06 high byte of the little-endian signature; index
                // minus 3 is the record start.
                int startFrom = totalSize - 1 - 16;
                int index = startFrom;
                // Stopping at 3 keeps index - 3 at or above zero for the toU32 read.
                while (--index >= 3) {
                    if (rawBytes[index] == 0x6 &&
                            IntBytesUtil.toU32(rawBytes, index - 3) ==
                                    MAGIC_END_OF_CENTRAL_DIRECTORY) {

                        // 考虑注释长度可能不同
                        int zeroLength = IntBytesUtil.toU16(rawBytes, index - 3 + 20);
                        // The record's comment length sits at offset 20, after the fixed 22 bytes.
                        // For example, a 30-byte comment gives a total of 52.
                        int currentLineSize = 22 + zeroLength;
                        // Accepted only if the record plus its comment length reaches the window
                        // end exactly, which rejects signature bytes that appear inside comments.
                        if (index - 3 + currentLineSize == totalSize) {

                            long cdSize = IntBytesUtil.toU32(rawBytes, index - 3 + 12),
                                    cdOffset = IntBytesUtil.toU32(rawBytes, index - 3 + 16);

                            return new Seg(cdOffset, cdOffset + cdSize);
                        }
                    }
                }
            }

            // This point is reached when no candidate passes the signature and length checks, and
            // the method then returns null.
            Timber.w("find nothing");

        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            IOUtil.release(mbb);
        }

        return null;
    }

}
