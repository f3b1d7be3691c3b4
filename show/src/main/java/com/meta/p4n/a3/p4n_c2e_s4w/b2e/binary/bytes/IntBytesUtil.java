package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes;

/**
 * Little-endian integers in byte arrays, the byte order of zip records. Readers give 0 when the
 * value does not lie inside the array (record walks read one past their last record); the toB_*
 * writers return false, writing nothing, when the array has no room at the offset.
 */
public class IntBytesUtil {

    private static boolean fits(byte[] buff, int off, int len) {
        return buff != null && off >= 0 && off + len <= buff.length;
    }

    private static long read(byte[] buff, int off, int len) {
        if (!fits(buff, off, len)) return 0;
        long v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (buff[off + i] & 0xffL);
        }
        return v;
    }

    private static boolean write(long v, byte[] buff, int off, int len) {
        if (!fits(buff, off, len)) return false;
        for (int i = 0; i < len; i++) {
            buff[off + i] = (byte) (v >>> (8 * i));
        }
        return true;
    }

    public static int toU16(byte[] buff, int off) {
        return (int) read(buff, off, 2);
    }

    public static long toU32(byte[] buff, int off) {
        return read(buff, off, 4);
    }

    public static int toI32(byte[] buff, int off) {
        return (int) read(buff, off, 4);
    }

    public static long toI64(byte[] buff, int off) {
        return read(buff, off, 8);
    }

    public static boolean toB_U16(int v, byte[] buff, int off) {
        return write(v, buff, off, 2);
    }

    public static boolean toB_U32(long v, byte[] buff, int off) {
        return write(v, buff, off, 4);
    }

    public static boolean toB_I32(int v, byte[] buff, int off) {
        return write(v, buff, off, 4);
    }

    public static boolean toB_I64(long v, byte[] buff, int off) {
        return write(v, buff, off, 8);
    }
}
