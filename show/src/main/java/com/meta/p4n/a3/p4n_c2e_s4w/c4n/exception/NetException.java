package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a network request failed.
 */
public class NetException extends __ErrorCodeException__ {

    public NetException(long lErrorCode) {
        super(lErrorCode);
    }

    public NetException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public NetException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public NetException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000005L;
    }
}
