/*
 * Unchecked exception holding either an arbitrary object or a message; getMsg returns null for the
 * object form.
 */
package com.ixtevo.rx;

public class RxException extends RuntimeException {

    private Object obj;
    private String msg;

    public RxException(Object obj) {
        this.obj = obj;
    }

    public RxException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
