/*
 * Base for HTTP callbacks: subclasses consume each emitted item, while the built-in error consumer
 * turns a stream error into onFailed and then onComplete. ObservableWrapper passes that consumer
 * as the error handler when subscribing.
 */
package com.ixtevo.rx;

import com.ixtevo.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * 异常回调添加
 *
 * @param <T> data类型
 */
public abstract class NetRxCallback<T> implements Consumer<T> {

    public ErrorConsumer<Throwable> mBaseErrorConsumer = new ErrorConsumer<Throwable>() {
        @Override
        public void errorDetail(String error) {

        }

        @Override
        public void exception(Throwable throwable) {
            super.exception(throwable);
            onFailed(throwable);
            // onComplete is reached here only on the error path; nothing in this class calls it
            // after success.
            onComplete();
        }
    };

    public ErrorConsumer<Throwable> getErrorConsumer() {
        return mBaseErrorConsumer;
    }

    public void onFailed(Throwable e) {
        e.printStackTrace();
        LogUtils.i("请求失败");
    }

    public void onComplete() {

    }
}
