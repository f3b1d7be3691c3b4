package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when a file operation failed.
 */
public class FileException extends __ErrorCodeException__ {

    public FileException(long lErrorCode) {
        super(lErrorCode);
    }

    public FileException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public FileException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public FileException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000004L;
    }
}
