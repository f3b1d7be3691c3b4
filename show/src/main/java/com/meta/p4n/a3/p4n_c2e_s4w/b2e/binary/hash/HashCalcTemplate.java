package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One hash algorithm (a java.security.MessageDigest name); results are lower-case hex.
 */
public class HashCalcTemplate {
    private static final long ERROR_CODE = 6L;
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public final String algorithm;
    private final int length;

    public HashCalcTemplate(String algorithm) {
        this.algorithm = algorithm;
        this.length = digest().getDigestLength();
    }

    private MessageDigest digest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getBytes(byte[] content) {
        return digest().digest(content);
    }

    public byte[] getBytes(String content) {
        return getBytes(content.getBytes(Charset.forName("UTF-8")));
    }

    public String get(String content) {
        return hex(getBytes(content));
    }

    /**
     * Hash of the bytes [off, off + len) of the file.
     */
    public String getLower(File file, long off, long len) throws FileException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(off);
            MessageDigest md = digest();
            byte[] buff = new byte[64 * 1024];
            long left = len;
            while (left > 0) {
                int n = raf.read(buff, 0, (int) Math.min(buff.length, left));
                if (n < 0) throw new IOException("file ends " + left + " bytes early: " + file);
                md.update(buff, 0, n);
                left -= n;
            }
            return hex(md.digest());
        } catch (IOException e) {
            throw new FileException(e, ERROR_CODE);
        } finally {
            LazyUtil.close(raf);
        }
    }

    /**
     * True when content is a hex string of this algorithm's length, in either case.
     */
    public boolean valid(String content) {
        return content != null && content.length() == length * 2 && content.matches("[0-9a-fA-F]+");
    }

    public static String hex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
