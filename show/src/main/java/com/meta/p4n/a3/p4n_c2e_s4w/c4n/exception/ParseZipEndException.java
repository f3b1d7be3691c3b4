package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the end record of a zip could not be parsed.
 */
public class ParseZipEndException extends __ErrorCodeException__ {

    public ParseZipEndException(long lErrorCode) {
        super(lErrorCode);
    }

    public ParseZipEndException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public ParseZipEndException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public ParseZipEndException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000AL;
    }
}
