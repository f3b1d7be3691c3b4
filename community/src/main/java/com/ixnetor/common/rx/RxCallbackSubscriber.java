/*
 * Dispatches each value to onCached, onSuccess or the failure hooks using the BaseBean flags and
 * httpRequestSuccess, then calls onComplete. An exception thrown by any hook goes to onError,
 * which logs it and calls onException and onComplete. Errors from the ErrorConsumer returned here
 * also reach onException. Subclasses must implement onSuccess and may override the other hooks.
 */
package com.ixnetor.common.rx;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ToastUtils;

public abstract class RxCallbackSubscriber<T> extends NetRxCallback<T> {
    /**
     * Passes each exception to the enclosing subscriber's onException after the base consumer
     * handles it; error detail strings are ignored.
     */
    private ErrorConsumer<Throwable> mErrorConsumer = new ErrorConsumer<Throwable>() {
        @Override
        public void errorDetail(String detail) {
        }

        @Override
        public void exception(Throwable throwable) {
            super.exception(throwable);
            RxCallbackSubscriber.this.onException(throwable);
        }
    };

    @Override
    public ErrorConsumer<Throwable> getErrorConsumer() {
        return mErrorConsumer;
    }

    @Override
    public void onComplete() {

    }

    public final void onError(Throwable e) {
        LogUtils.e(e + " RxCallbackSubscriber");
        onException(e);
        onComplete();
    }

    public void onException(Throwable throwable) {

    }


    @Override
    public void accept(T result) {
        try {
            // A cached BaseBean goes to onCached without checking httpRequestSuccess; a value that
            // is not a BaseBean is treated as a success.
            if (result instanceof BaseBean && ((BaseBean) result).isCached) {
                onCached(result);
            } else if (result instanceof BaseBean) {
                BaseBean bean = (BaseBean) result;
                if (bean.httpRequestSuccess()) {
                    onSuccess(result);
                } else {
                    onFailed(bean.code, bean.msg);
                    onFialed(result);
                }
            } else {
                onSuccess(result);
            }
            onComplete();
        } catch (Exception e) {
            // A hook that throws skips the normal onComplete call, so onError runs it instead; if
            // onComplete itself threw, it runs a second time.
            onError(e);
            e.printStackTrace();
        }
    }

    /**
     * 默认缓存成功
     *
     * @param result
     */
    public void onCached(T result) {


    }

    abstract public void onSuccess(T result);


    /**
     * 服务器接口错误时回调
     *
     * @param code
     * @param msg
     */
    public void onFailed(int code, String msg) {
        LogUtils.debug("请求失败了 code:" + code + ", msg:" + msg);
    }

    public void onFialed(T result) {

    }

    public void toastDetail(int code, String msg) {
        ToastUtils.show(getDetail(code, msg));
    }

    public String getDetail(int code, String msg) {
        // With code 500 and an empty msg, the result is a fixed server-error text followed by 500.
        if (StringUtils.isEmpty(msg)) return "服务器发生错误" + code;
        return msg;
    }
}
