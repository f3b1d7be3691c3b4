package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a value could not be written to or read from bytes.
 */
public class BytesException extends __ErrorCodeException__ {

    public BytesException(long lErrorCode) {
        super(lErrorCode);
    }

    public BytesException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public BytesException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public BytesException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000008L;
    }
}
