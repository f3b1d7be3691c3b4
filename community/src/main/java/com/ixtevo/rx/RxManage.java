package com.ixtevo.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the subscriptions of a screen so they end together.
 */
public class RxManage {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Disposes every subscription added so far. */
    public void unsubscribe() {
        disposables.dispose();
    }
}
