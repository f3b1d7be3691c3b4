package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when optimizing the dex code failed.
 */
public class Dex2OatException extends __ErrorCodeException__ {

    public Dex2OatException(long lErrorCode) {
        super(lErrorCode);
    }

    public Dex2OatException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public Dex2OatException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public Dex2OatException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000013L;
    }
}
