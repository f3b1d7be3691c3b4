package com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception;

/**
 * <p>
 * storage space not enough.
 * </p>
 *
 */
public class StorageNotEnoughException extends __ErrorCodeException__ {

  /**
   * <p>
   *   constructor.
   * </p>
   * 
   * @param lErrorCode error code.
   */
  public StorageNotEnoughException(long lErrorCode) {
    // Every constructor only passes the error code, and any message or cause, to the base class;
    // this class adds no state.
    super(lErrorCode);
  }

  /**
   * <p>
   *   constructor.
   * </p>
   * @param sDetailMsg detail message.
   * @param lErrorCode error code.
   */
  public StorageNotEnoughException(String sDetailMsg, long lErrorCode) {
    super(sDetailMsg, lErrorCode);
  }

  /**
   * <p>
   *   constructor.
   * </p>
   * 
   * @param sDetailMsg detail message.
   * @param cause throwable data.
   * @param lErrorCode error code.
   */
  public StorageNotEnoughException(String sDetailMsg, Throwable cause, long lErrorCode) {
    super(sDetailMsg, cause, lErrorCode);
  }

  /**
   * <p>
   *   constructor.
   * </p>
   * @param cause throwable data.
   * @param lErrorCode error code.
   */
  public StorageNotEnoughException(Throwable cause, long lErrorCode) {
    super(cause, lErrorCode);
  }

  /**
   * Fixed signature for this exception type: each instance returns the same value, whatever error
   * code it was built with.
   */
  @Override
  public long getMySig() {
    return 0x00000003L;
  }
}
