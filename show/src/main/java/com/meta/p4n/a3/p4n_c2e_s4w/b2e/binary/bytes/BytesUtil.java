package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes;

import java.nio.charset.Charset;

/**
 * Byte array helpers. A string is stored as its UTF-8 length (4 bytes, little-endian) followed by
 * the UTF-8 bytes.
 */
public class BytesUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static boolean isEquals(byte[] a, int aOff, byte[] b, int bOff, int len) {
        if (a == null || b == null) return false;
        if (aOff < 0 || bOff < 0 || aOff + len > a.length || bOff + len > b.length) return false;
        for (int i = 0; i < len; i++) {
            if (a[aOff + i] != b[bOff + i]) return false;
        }
        return true;
    }

    /**
     * Returns the number of bytes written, or 0 when the string is null or does not fit.
     */
    public static int writeString(String s, byte[] buff, int off) {
        if (s == null) return 0;
        byte[] bytes = s.getBytes(UTF8);
        if (off < 0 || off + 4 + bytes.length > buff.length) return 0;
        if (!IntBytesUtil.toB_I32(bytes.length, buff, off)) return 0;
        System.arraycopy(bytes, 0, buff, off + 4, bytes.length);
        return 4 + bytes.length;
    }

    /**
     * Returns null when the stored length does not fit the array.
     */
    public static String readString(byte[] buff, int off) {
        if (buff == null || off < 0 || off + 4 > buff.length) return null;
        int len = IntBytesUtil.toI32(buff, off);
        if (len < 0 || off + 4 + len > buff.length) return null;
        return new String(buff, off + 4, len, UTF8);
    }
}
