// Part of the working replacement of the Hyphenate (Easemob) chat SDK (the served one needs its
// native library, Android ABIs only), written from this program's callers; its server is
// stubs.community.chat.ChatServer.
package com.hyphenate;

/** Result of a login, logout or message send. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
