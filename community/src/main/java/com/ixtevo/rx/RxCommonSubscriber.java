/*
 * Observer that registers its subscription through RxSubscriber and reduces every error to a
 * message string for onFail. Its mErrorConsumer lets consumer-style subscribe calls reach the same
 * onError path.
 */
package com.ixtevo.rx;

public class RxCommonSubscriber<T> extends RxSubscriber<T> {
    public ErrorConsumer<Throwable> mErrorConsumer = new ErrorConsumer<Throwable>() {
        @Override
        public void errorDetail(String error) {

        }

        @Override
        public void exception(Throwable throwable) {
            super.exception(throwable);
            onError(throwable);
        }
    };

    public RxCommonSubscriber(RxManage mRxManage) {
        super(mRxManage);
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof RxException) {
            // An RxException built from an object has no msg, so onFail then receives null.
            onFail(((RxException) e).getMsg());
        } else {
            onFail(e.getMessage());
        }
    }

    public void onFail(String msg) {

    }

    @Override
    public void onComplete() {

    }


}
