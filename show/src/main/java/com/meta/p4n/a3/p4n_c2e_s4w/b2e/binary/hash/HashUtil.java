package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash;

import java.util.Locale;

/**
 * The hash algorithms a download can be checked with.
 */
public class HashUtil {
    public static final HashCalcTemplate MD5 = new HashCalcTemplate("MD5");
    public static final HashCalcTemplate SHA1 = new HashCalcTemplate("SHA-1");
    public static final HashCalcTemplate SHA256 = new HashCalcTemplate("SHA-256");
    public static final HashCalcTemplate SHA512 = new HashCalcTemplate("SHA-512");

    /**
     * Looks an algorithm up by name, in any case and with or without the dash ("sha1", "SHA-1");
     * null when unknown.
     */
    public static HashCalcTemplate ANY(String algorithm) {
        if (algorithm == null) return null;
        switch (algorithm.toUpperCase(Locale.ENGLISH).replace("-", "")) {
            case "MD5":
                return MD5;
            case "SHA1":
                return SHA1;
            case "SHA256":
                return SHA256;
            case "SHA512":
                return SHA512;
        }
        return null;
    }
}
