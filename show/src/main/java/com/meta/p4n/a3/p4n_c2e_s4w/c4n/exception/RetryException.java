package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when all retries are used up.
 */
public class RetryException extends __ErrorCodeException__ {

    public RetryException(long lErrorCode) {
        super(lErrorCode);
    }

    public RetryException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public RetryException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public RetryException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000007L;
    }
}
