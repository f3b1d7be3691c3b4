/*
 * Pulls the first certificate out of each signature block in an APK. getApkSignatureBytes finds
 * the META-INF signature entries and toBytes reads each one into memory. parse then walks its DER
 * encoding as a PKCS#7 SignedData, using getData to read each element's tag and length. Tag checks
 * only log a warning, so an unexpected layout is still walked. It may yield wrong bytes or an
 * exception, and an exception becomes a null entry.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import timber.log.Timber;

public class ApkSigParser {

    /**
     * Holds one DER element header: the tag, the header size, the content size, and len as header
     * plus content, which is the distance to skip past the whole element.
     */
    public static class Data {
        public int tag = 0;
        public long len = 0;
        public long contentLen = 0;
        public long headLen = 0;
    }

    public static class HEAD_TAG {
        private static final int SEQUENCE = 0x30; // 16+32
        private static final int BITSTRING = 0x3; // 3
        private static final int SET = 0x31; // 16+32+1
        private static final int INTEGER = 0x2; // 2
        private static final int OCTETSTRING = 0x4;
        private static final int ObjectIdentifier = 0x6;

        private HEAD_TAG() {}

        private final static boolean isOptional(int tag) {
            // True when the context-specific bit (0x80) or the constructed bit (0x20) is set. The
            // [0] wrapper 0xA0 passes, but so does any SEQUENCE or SET.
            return ( tag & ( 1 << 7 | 1 << 5 ) ) != 0;
        }
    }

    private static void check(int tag, int p, int need) {
        if (tag != need) {
            // Only logs; parsing goes on with whatever was found.
            Timber.w("unexpected tag %s @%s need %s", tag, Integer.toHexString(p), need);
        }
    }

    private static void checkOptional(int tag, int p) {
        if (!HEAD_TAG.isOptional(tag)) {
            Timber.w("unexpected tag %s @%s need Optional tag", tag, Integer.toHexString(p));
        }
    }

    private static Data getData(byte[] contents, int p) {
        Data data = new Data();
        int tag = contents[p++] & 0xff;
        // In short form, a length byte below 0x80 is the content length itself. In long form, its
        // low seven bits count the length bytes that follow. For example, 30 82 03 1A gives 2
        // bytes, content 0x031A = 794, header 4 and len 798.
        int contentLen = contents[p] & 0xff;

        final long len;
        if ((contentLen & (1 << 7) & 0xff) != 0) {
            // Subtraction binds before &, so the mask is 0x7F.
            int bytes = contentLen & (1 << 7) - 1;
            len = bits(contents, p, bytes);
            data.headLen = 2 + bytes;
        } else {
            len = contentLen;
            data.headLen = 2;
        }
        data.tag = tag;
        data.contentLen =len;
        data.len = data.headLen + len;
        return data;
    }

    private static long bits(byte[] contents, int p, int bytes) {
        long len = 0;
        for (int i = 1; i <= bytes; i++) {
            // p points at the first length byte, so the extra length bytes start at p + 1 and are
            // read big-endian.
            int tmp = contents[p + i] & 0xff;
            len |= ((long)tmp) << ((bytes - i) * 8);
        }
        return len;
    }

    private static byte[] parse(InputStream is) {
        try {
            // get sig
            byte[] sigs = toBytes(is);
            int p = 0;

            // Adding headLen steps into an element's content, while adding len skips the element
            // entirely; this first step enters the outer ContentInfo SEQUENCE.
            Data data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.SEQUENCE);
            p += data0.headLen;

            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.ObjectIdentifier);
            // Skips the whole contentType OID.
            p += data0.len;

            data0 = getData(sigs, p);
            checkOptional(data0.tag, p);
            // Enters the [0] explicit wrapper around SignedData.
            p += data0.headLen;

            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.SEQUENCE);
            // Enters the SignedData SEQUENCE.
            p += data0.headLen;

            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.INTEGER);
            // Skips the version INTEGER.
            p += data0.len;

            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.SET);
            // Skips the digestAlgorithms SET.
            p += data0.len;

            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.SEQUENCE);
            // Skips the inner contentInfo SEQUENCE.
            p += data0.len;

            data0 = getData(sigs, p);
            checkOptional(data0.tag, p);
            // Enters the [0] certificates list, so the next element is the first certificate.
            p += data0.headLen;

            // the last element is copied whole, header included
            data0 = getData(sigs, p);
            check(data0.tag, p, HEAD_TAG.SEQUENCE);
            byte[] key = new byte[(int) data0.len];
            System.arraycopy(sigs, p, key, 0, (int) data0.len);
            return key;

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any error, such as reading past the array end on a truncated block, ends here with null.
        return null;
    }

    private static byte[] toBytes(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        ArrayList<byte[]> list = new ArrayList<>(2);
        int total = 0;
        // Buffers each read separately because the total size is unknown up front, then joins the
        // pieces once the stream ends.
        for (int tmp = 0; (tmp = is.read(buffer)) != -1; ) {
            byte[] b = new byte[tmp];
            System.arraycopy(buffer, 0, b, 0, b.length);
            total += b.length;
            list.add(b);
        }
        int p = 0;
        byte[] sigs = new byte[total];
        for (byte[] b :
                list) {
            System.arraycopy(b, 0, sigs, p, b.length);
            p += b.length;
        }
        return sigs;
    }

    public static List<byte[]> getApkSignatureBytes(File apk) {
        ZipFile zipFile = null;
        List<byte[]> apkSig = null;
        try {
            apkSig = new ArrayList<>();
            zipFile = new ZipFile(apk);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                if (ApkFilter.isType(ze.getName(), ApkFilter.FileType.SIGNATURE)) {
                    // parse returns null on failure, so the list may hold null entries. It also
                    // holds one entry per signature block.
                    apkSig.add(parse(zipFile.getInputStream(ze)));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // A zip that cannot be opened or read gives null rather than an empty list.
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return apkSig;
    }
}
