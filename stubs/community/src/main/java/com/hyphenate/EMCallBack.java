// Plain stand-in for the Hyphenate (Easemob) chat SDK, which needs its native library (Android ABIs
// only) and a chat server; written from this program's callers.
package com.hyphenate;

/** Result of a login, logout or message send. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
