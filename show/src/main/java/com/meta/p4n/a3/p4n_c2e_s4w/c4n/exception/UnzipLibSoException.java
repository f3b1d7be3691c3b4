package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when unpacking native libraries failed.
 */
public class UnzipLibSoException extends __ErrorCodeException__ {

    public UnzipLibSoException(long lErrorCode) {
        super(lErrorCode);
    }

    public UnzipLibSoException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public UnzipLibSoException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public UnzipLibSoException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000012L;
    }
}
