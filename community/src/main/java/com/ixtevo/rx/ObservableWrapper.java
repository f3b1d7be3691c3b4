/*
 * Wraps an RxJava Observable in a fluent builder for setting up requests and subscribing
 * callbacks. doOnNext, observeOn, doFinally, delay and subscribeOn replace the held observable and
 * return this same wrapper, so other holders of it see the change. map, flatMap and compose return
 * a new wrapper and leave this one as it was. The subscribe helpers pair a callback with its own
 * error consumer, and the Ui variants first apply RxSchedulers.io_main() through compose.
 */
package com.ixtevo.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class ObservableWrapper<T> {
    /**
     * Reassigned by the mutating operators, so the order of calls on one wrapper is the order of
     * operators in the chain.
     */
    private Observable<T> observable;

    /**
     * Takes a raw Observable, so any element type is accepted unchecked and callers must match T.
     */
    protected ObservableWrapper(Observable observable) {
        this.observable = observable;
    }

    public Observable observable() {
        return observable;
    }

    /**
     * 订阅上传或下载后执行
     *
     * @param subscriber 订阅
     */
    public Disposable subscribeProgress(RxProgressSubscriber subscriber) {
        // Without an error consumer the one-argument subscribe is used, so RxJava sends errors to
        // its global error handler.
        return subscriber.mErrorConsumer != null ?
                observable.subscribe(subscriber, subscriber.mErrorConsumer) : observable.subscribe(subscriber);
    }

    /**
     * 订阅基本http请求回调
     *
     * @param subscriber 订阅
     */
    public Disposable subscribeHttpRequest(final NetRxCallback<? super T> subscriber) {
        return subscriber.getErrorConsumer() != null ?
                subscribe(subscriber, subscriber.getErrorConsumer()) : observable.subscribe(subscriber);
    }

    /**
     * 订阅基本http请求回调
     *
     * @param subscriber 订阅
     */
    public Disposable subscribeUiHttpRequest(final NetRxCallback<? super T> subscriber) {
        // The scheduler transform is applied to a new wrapper, so this wrapper keeps its original
        // observable.
        return subscriber.getErrorConsumer() != null ?
                compose(RxSchedulers.io_main()).subscribe(subscriber, subscriber.getErrorConsumer()) :
                compose(RxSchedulers.io_main()).subscribe(subscriber);
    }

    /**
     * 添加异常回调的http请求回调
     *
     * @param subscriber    订阅
     * @param errorConsumer 额外异常处理
     */
    public Disposable subscribeUiHttpRequest(NetRxCallback<? super T> subscriber, ErrorConsumer<Throwable> errorConsumer) {
        // The given consumer replaces the callback's own error consumer, so the callback's
        // onFailed and onComplete run only if errorConsumer calls them.
        return compose(RxSchedulers.io_main()).subscribe(subscriber, errorConsumer);
    }

    public static <T> ObservableWrapper<T> create(ObservableOnSubscribe<T> f) {
        return new ObservableWrapper<T>(Observable.create(f));
    }

    public ObservableWrapper<T> doOnNext(Consumer<? super T> onNext) {
        observable = observable.doOnNext(onNext);
        return this;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }

    public Disposable subscribe() {
        return observable.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onNext,
                                Consumer<? super Throwable> onError, Action onComplete) {
        return observable.subscribe(onNext, onError, onComplete);
    }

    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }

    public ObservableWrapper<T> observeOn(Scheduler scheduler) {
        observable = observable.observeOn(scheduler);
        return this;
    }

    public static <T> ObservableWrapper<T> from(T... items) {
        // Each item becomes one emission, in array order; an empty array completes at once.
        return new ObservableWrapper<>(Observable.fromArray(items));
    }

    public ObservableWrapper<T> doFinally(Action onFinally) {
        observable = observable.doFinally(onFinally);
        return this;
    }

    public <R> ObservableWrapper<R> flatMap(Function<? super T, ? extends Observable<? extends R>> mapper) {
        return new ObservableWrapper<>(observable.flatMap(mapper));
    }

    /**
     * Only emissions are shifted; with this RxJava overload an error is not delayed.
     */
    public ObservableWrapper<T> delay(long time, TimeUnit unit) {
        observable = observable.delay(time, unit);
        return this;
    }

    public <R> ObservableWrapper<R> compose(ObservableTransformer<? super T, ? extends R> composer) {
        return new ObservableWrapper<>(observable.compose(composer));
    }

    public static <T1> ObservableWrapper<T1> just(T1 value) {
        return new ObservableWrapper<>(Observable.just(value));
    }

    /**
     * Unlike map, this returns the bare Observable rather than a wrapper, so the fluent chain
     * leaves the wrapper here.
     */
    public Observable<T> filter(Predicate<? super T> predicate) {
        return observable.filter(predicate);
    }

    public <R> ObservableWrapper<R> map(Function<? super T, ? extends R> mapper) {
        return new ObservableWrapper<>(observable.map(mapper));
    }

    /**
     * Mutates this wrapper, like observeOn; if subscribeOn is called several times, RxJava uses
     * the call nearest the source.
     */
    public ObservableWrapper<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }


}
