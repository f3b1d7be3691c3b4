/*
 * Consumer of transfer progress events: a Progress carrying data counts as success, and one
 * without data counts as a progress tick. Stream errors delivered through mErrorConsumer and
 * exceptions thrown inside the callbacks both end in onError. ObservableWrapper.subscribeProgress
 * wires the two consumers together.
 */
package com.ixtevo.rx;

import io.reactivex.functions.Consumer;

public abstract class RxProgressSubscriber<T> implements Consumer<RxProgressSubscriber.Progress<T>> {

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


    public void onCompleted() {

    }

    public void onError(Throwable e) {

    }

    @Override
    public final void accept(Progress<T> t) throws Exception {
        try {
            if (t.isOk()) {
                onSuccess(t.data);
                // onCompleted fires only when the data item also reports current equal to total,
                // for example 100 of 100; a success at 40 of 100 skips it.
                if (t.getCurrent() == t.getTotal()) {
                    onCompleted();
                }
            } else {
                onProgress(t.current, t.total);
            }
        } catch (Exception e) {
            onError(e);
            e.printStackTrace();
        }
    }

    public abstract void onProgress(long current, long total);

    public abstract void onSuccess(T data);

    public static class Progress<T> {
        private long current;
        private long total;
        private T data;

        public Progress(long current, long total, T data) {
            this.current = current;
            this.total = total;
            this.data = data;
        }

        public Progress() {
        }

        public long getCurrent() {
            return current;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        /**
         * The presence of data decides success, not the counters, so a null payload is always
         * treated as progress.
         */
        public boolean isOk() {
            return data != null;
        }
    }
}
