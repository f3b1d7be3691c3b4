package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a requested thing does not exist.
 */
public class NotExistsException extends __ErrorCodeException__ {

    public NotExistsException(long lErrorCode) {
        super(lErrorCode);
    }

    public NotExistsException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public NotExistsException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public NotExistsException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000BL;
    }
}
