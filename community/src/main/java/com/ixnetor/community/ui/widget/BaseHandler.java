/*
 * Handler that hands each received message to a callback given at construction. The owner object
 * is kept only through a weak reference, so this handler does not keep it reachable.
 */
package com.ixnetor.community.ui.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 *描述：泛型为Activity的Handler，弱引用，防止内存泄露
*/
public class BaseHandler<T> extends Handler {
    private WeakReference<T> wr;
    private BaseHandlerCallBack mCallBack;

    public BaseHandler(T t,BaseHandlerCallBack callBack) {
        wr = new WeakReference<T>(t);
        mCallBack=callBack;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a callback, messages are received and silently dropped.
        if(mCallBack!=null){
            mCallBack.callBackMsg(msg);
        }
    }

    public interface BaseHandlerCallBack{
        void callBackMsg(Message msg);
    }
}
