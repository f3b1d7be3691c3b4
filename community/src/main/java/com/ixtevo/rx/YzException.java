/*
 * Message-only RxException, so getMsg returns the given message.
 */
package com.ixtevo.rx;

public class YzException extends RxException {
    /**
     * Msg:错误消息
     */
    public YzException(String msg) {
        super(msg);
    }
}
