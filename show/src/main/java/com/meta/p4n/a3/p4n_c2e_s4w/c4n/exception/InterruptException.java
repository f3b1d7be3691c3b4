package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the task was interrupted.
 */
public class InterruptException extends __ErrorCodeException__ {

    public InterruptException(long lErrorCode) {
        super(lErrorCode);
    }

    public InterruptException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public InterruptException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public InterruptException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000006L;
    }
}
