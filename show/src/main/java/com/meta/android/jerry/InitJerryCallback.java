/*
 * Reports initialization success, or failure with a code and message.
 */
package com.meta.android.jerry;

public interface InitJerryCallback {

    void onInitSuccess();

    void onInitFailed(int code, String errorMsg);
}
