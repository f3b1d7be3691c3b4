package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the task is in a status it should not be in.
 */
public class UnexpectedStatusException extends __ErrorCodeException__ {

    public UnexpectedStatusException(long lErrorCode) {
        super(lErrorCode);
    }

    public UnexpectedStatusException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public UnexpectedStatusException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public UnexpectedStatusException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000EL;
    }
}
