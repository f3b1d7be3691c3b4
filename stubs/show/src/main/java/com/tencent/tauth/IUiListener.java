// Plain stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): called members only.
package com.tencent.tauth;

/** Told how a QQ sign-in ended. */
public interface IUiListener {
    /** The sign-in succeeded; {@code response} is QQ's answer (a JSONObject). */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
