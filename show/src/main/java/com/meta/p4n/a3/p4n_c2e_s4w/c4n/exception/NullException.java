package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a required value is null.
 */
public class NullException extends __ErrorCodeException__ {

    public NullException(long lErrorCode) {
        super(lErrorCode);
    }

    public NullException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public NullException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public NullException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000001L;
    }
}
