package com.ixtevo.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 with the app's own table: the protocol encoding of the request cert, the encoded
 * responses (and their cache copies) and the payment payloads. Same 6-bit groups and '=' padding
 * as RFC 4648; only the character of each value differs. Line breaks and spaces in the input are
 * skipped when decoding; any other character outside the table is an error.
 */
public class ObfuseTableBase64 {

    private static final char[] TABLE =
            "ZYXWVUTSRQPONMLKJIHGFEDCBAzyxwvutsrqponmlkjihgfedcba9876543210+/".toCharArray();
    private static final char PAD = '=';
    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        for (int i = 0; i < TABLE.length; i++) {
            VALUES[TABLE[i]] = i;
        }
    }

    public static char[] encode(byte[] data) {
        char[] out = new char[(data.length + 2) / 3 * 4];
        int o = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out[o++] = TABLE[b0 >> 2];
            out[o++] = TABLE[((b0 & 0x03) << 4) | (b1 >> 4)];
            out[o++] = i + 1 < data.length ? TABLE[((b1 & 0x0f) << 2) | (b2 >> 6)] : PAD;
            out[o++] = i + 2 < data.length ? TABLE[b2 & 0x3f] : PAD;
        }
        return out;
    }

    /** Encodes the UTF-8 bytes of the text. */
    public static String encode(String text) {
        return new String(encode(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] decode(String encoded) {
        int[] v = new int[encoded.length()];
        int n = 0;
        int pads = 0;
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            if (c == '\r' || c == '\n' || c == ' ' || c == '\t') {
                continue;
            }
            if (c == PAD) {
                pads++;
                continue;
            }
            if (pads > 0 || c >= 128 || VALUES[c] < 0) {
                throw new IllegalArgumentException("not ObfuseTableBase64 at " + i + ": '" + c + "'");
            }
            v[n++] = VALUES[c];
        }
        if (n % 4 == 1 || pads > 2) {
            throw new IllegalArgumentException("truncated ObfuseTableBase64 input");
        }
        byte[] out = new byte[n * 3 / 4];
        int o = 0;
        for (int i = 0; i < n; i += 4) {
            int c0 = v[i];
            int c1 = v[i + 1];
            out[o++] = (byte) ((c0 << 2) | (c1 >> 4));
            if (i + 2 < n) {
                int c2 = v[i + 2];
                out[o++] = (byte) ((c1 << 4) | (c2 >> 2));
                if (i + 3 < n) {
                    out[o++] = (byte) ((c2 << 6) | v[i + 3]);
                }
            }
        }
        return out;
    }

    /** Decodes to the UTF-8 text it was made from. */
    public static String doDecode(String encoded) {
        return new String(decode(encoded), StandardCharsets.UTF_8);
    }

    /** Decodes an encoded server response body. */
    public static String ObfuseBase64(String encoded) {
        return doDecode(encoded);
    }
}
