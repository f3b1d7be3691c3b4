package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Base of the download engine's checked exceptions: each carries the error code of the class that
 * raised it (DownloadTask 1, DownloadTaskBuilder 2, DownloadInfo 3, ...) and a fixed signature of
 * its own type.
 */
public abstract class __ErrorCodeException__ extends Exception {
    private final long code;

    public __ErrorCodeException__(long lErrorCode) {
        super();
        this.code = lErrorCode;
    }

    public __ErrorCodeException__(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg);
        this.code = lErrorCode;
    }

    public __ErrorCodeException__(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause);
        this.code = lErrorCode;
    }

    public __ErrorCodeException__(Throwable cause, long lErrorCode) {
        super(cause);
        this.code = lErrorCode;
    }

    public long getCode() {
        return code;
    }

    /**
     * Fixed value per exception type.
     */
    public abstract long getMySig();
}
