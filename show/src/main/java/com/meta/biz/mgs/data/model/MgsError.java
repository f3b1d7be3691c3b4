/*
 * Fixed error kinds, each pairing a display message with a negative numeric code, read back
 * through getErrorCode and getErrorMsg.
 */
package com.meta.biz.mgs.data.model;

public enum MgsError {
    UNKNOWN("未知错误", -1),
    INVALID_PARAMETER("参数错误", -2000),
    NOT_FOUND_GAME_ROOM_INFO("未找到房间",-3000);
    private final String errorMsg;
    private final int errorCode;

    MgsError(String errorMsg, int errorCode) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }
}
