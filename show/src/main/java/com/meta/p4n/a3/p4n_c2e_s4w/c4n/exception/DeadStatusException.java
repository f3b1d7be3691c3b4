package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the task ended in the DEAD status.
 */
public class DeadStatusException extends __ErrorCodeException__ {

    public DeadStatusException(long lErrorCode) {
        super(lErrorCode);
    }

    public DeadStatusException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public DeadStatusException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public DeadStatusException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000CL;
    }
}
