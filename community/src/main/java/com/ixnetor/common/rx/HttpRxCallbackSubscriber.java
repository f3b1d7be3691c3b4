/*
 * Routes each emitted value by the BaseBean isCached flag to onCached or onSuccess, and reports a
 * value that is not a BaseBean through onFailed with an IOException.
 */
package com.ixnetor.common.rx;

import com.ixtevo.rx.NetRxCallback;
import com.ixnetor.common.base.BaseBean;

import java.io.IOException;

/**
 * @param <T> extends BaseBean
 */
public abstract class HttpRxCallbackSubscriber<T> extends NetRxCallback<T> {


    @Override
    public final void accept(T bean) throws Exception {
        if (bean instanceof BaseBean) {
            if (((BaseBean) bean).isCached) {
                onCached(bean);
            } else {
                onSuccess(bean);
            }
        } else {
            onFailed(new IOException("HttpRequestBean must to extends of BaseBean"));
        }
        // Runs after every branch, including the failure one, so onComplete fires once per
        // accepted value.
        onComplete();
    }

    public void onCached(T result) {
    }

    abstract public void onSuccess(T result);

}
