package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when the file size is unknown or wrong.
 */
public class FileSizeException extends __ErrorCodeException__ {

    public FileSizeException(long lErrorCode) {
        super(lErrorCode);
    }

    public FileSizeException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public FileSizeException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public FileSizeException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000009L;
    }
}
