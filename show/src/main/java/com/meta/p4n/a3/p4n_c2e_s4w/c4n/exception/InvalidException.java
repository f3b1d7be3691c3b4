package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a value is not valid.
 */
public class InvalidException extends __ErrorCodeException__ {

    public InvalidException(long lErrorCode) {
        super(lErrorCode);
    }

    public InvalidException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public InvalidException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public InvalidException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000002L;
    }
}
