/*
 * Hashes bytes, strings, streams, whole files or a byte range of a file with a named MessageDigest
 * algorithm and returns the digest as lower-case hex. Each Calc keeps only its algorithm name and
 * creates a new MessageDigest per call, so a shared instance carries no state between calls.
 * Failures inside the hashing, including an unknown algorithm name, give null rather than an
 * exception.
 */
package com.meta.android.sdk.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

public final class HashUtil {

    public static final String[] HEX_DIGITS = {
            "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"
    };
    public static final Calc MD5 = new Calc("MD5");
    public static final Calc SHA = new Calc("SHA");
    public static final Calc SHA1 = new Calc("SHA1");
    public static final Calc SHA256 = new Calc("SHA-256");
    public static final Calc SHA512 = new Calc("SHA-512");

    /**
     * Writes two hex characters per byte, high nibble first; masking with 0xf undoes sign
     * extension, so byte -1 (0xff) becomes "ff" and 10 becomes "0a".
     */
    public static String bytesToHex(byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int high = (b >> 4) & 0xf;
            int low = b & 0xf;
            sb.append(HEX_DIGITS[high] + HEX_DIGITS[low]);
        }
        return sb.toString();
    }

    public static class Calc {

        public final String algorithm;

        public Calc(String algorithm) {
            this.algorithm = algorithm;
        }

        public String get(File file) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                return get(fis);
            } catch (Throwable e) {
                return null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * start is an absolute offset, but end is compared with the bytes read since start, so it
         * acts as a length: start 100, end 50 hashes bytes 100 to 149. The first 16 KiB read gives
         * current 16384 > 50, so only 16384 - (16384 - 50) = 50 bytes are used; a range past the
         * end of the file stops at end of file.
         */
        public String get(File file, long start, long end) {
            RandomAccessFile stream = null;
            try {
                stream = new RandomAccessFile(file, "r");
                stream.seek(start);
                final MessageDigest md = MessageDigest.getInstance(algorithm);
                byte[] buffer = new byte[16 * 1024];
                long current = 0;
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    current = current + read;
                    if (current <= end) {
                        md.update(buffer, 0, read);
                    } else {
                        md.update(buffer, 0, read - (int) (current - end));
                        break;
                    }
                }
                return bytesToHex(md.digest());
            } catch (Throwable e) {
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Reads the stream to its end but does not close it; the caller owns it.
         */
        public String get(InputStream stream) {
            try {
                final MessageDigest md = MessageDigest.getInstance(algorithm);
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    md.update(buffer, 0, read);
                }
                return bytesToHex(md.digest());
            } catch (Exception e) {
                return null;
            }
        }

        public String get(String text) {
            // Encodes with the platform default charset; a null text throws NullPointerException,
            // since this call is outside any try.
            return get(text.getBytes());
        }

        public String get(byte[] bytes) {
            try {
                final MessageDigest md = MessageDigest.getInstance(algorithm);
                final byte[] digest = md.digest(bytes);
                return bytesToHex(digest);
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
