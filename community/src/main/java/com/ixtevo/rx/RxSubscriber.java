/*
 * Base observer that hands each subscription's Disposable to RxManage.add when a manager was
 * given; with null, nothing is registered.
 */
package com.ixtevo.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private RxManage mRxManage;

    public RxSubscriber(RxManage mRxManage) {
        if (mRxManage != null) {
            this.mRxManage = mRxManage;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mRxManage != null) {
            mRxManage.add(d);
        }
    }
}
