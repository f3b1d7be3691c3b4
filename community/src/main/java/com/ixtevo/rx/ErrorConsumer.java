/*
 * Error handler for RxJava streams: accept hands every throwable to the overridable exception
 * hook, then passes the message of an RxException to the abstract errorDetail.
 */
package com.ixtevo.rx;

import com.ixtevo.utils.LogUtils;

import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(T throwable) throws Exception {
        throwable.printStackTrace();
        exception(throwable);
        if (throwable instanceof RxException) {
            RxException exception = (RxException) throwable;
            LogUtils.debug("--- ErrorConsumer --- = " + exception.getMsg());
            // getMsg is null for an RxException built from an object, so errorDetail can receive
            // null.
            errorDetail(exception.getMsg());
        }
    }

    public void exception(Throwable throwable) {
        throwable.printStackTrace();
    }

    public abstract void errorDetail(String error);
}
