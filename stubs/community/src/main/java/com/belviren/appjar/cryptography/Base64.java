package com.belviren.appjar.cryptography;

/**
 * Replacement for the GASH library's Base64 helper (the library is not served by any
 * registry): standard alphabet, no line breaks, as Trans and Des3 use it for the messages
 * exchanged with GASH.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
