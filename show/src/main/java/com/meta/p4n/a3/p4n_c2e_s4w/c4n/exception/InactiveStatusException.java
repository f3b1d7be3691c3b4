package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the task is still INACTIVE after running.
 */
public class InactiveStatusException extends __ErrorCodeException__ {

    public InactiveStatusException(long lErrorCode) {
        super(lErrorCode);
    }

    public InactiveStatusException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public InactiveStatusException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public InactiveStatusException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x0000000DL;
    }
}
