package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * Raised when handing out a completed zip chunk failed.
 */
public class ChunkFileException extends __ErrorCodeException__ {

    public ChunkFileException(long lErrorCode) {
        super(lErrorCode);
    }

    public ChunkFileException(String sDetailMsg, long lErrorCode) {
        super(sDetailMsg, lErrorCode);
    }

    public ChunkFileException(String sDetailMsg, Throwable cause, long lErrorCode) {
        super(sDetailMsg, cause, lErrorCode);
    }

    public ChunkFileException(Throwable cause, long lErrorCode) {
        super(cause, lErrorCode);
    }

    @Override
    public long getMySig() {
        return 0x00000011L;
    }
}
