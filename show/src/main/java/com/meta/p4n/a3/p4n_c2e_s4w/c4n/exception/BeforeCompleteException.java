package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a completion step threw.
 */
public class BeforeCompleteException extends __ErrorCodeException__ {

    public BeforeCompleteException(long lErrorCode) {
        super(lErrorCode);
    }

    public BeforeCompleteException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public BeforeCompleteException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public BeforeCompleteException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000FL;
    }
}
