package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when rebuilding a zip from downloaded chunks failed.
 */
public class ZipRebuildException extends __ErrorCodeException__ {

    public ZipRebuildException(long lErrorCode) {
        super(lErrorCode);
    }

    public ZipRebuildException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public ZipRebuildException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public ZipRebuildException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000010L;
    }
}
