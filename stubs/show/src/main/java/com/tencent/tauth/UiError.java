// Plain stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): called members only.
package com.tencent.tauth;

/** Why a QQ sign-in failed. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
