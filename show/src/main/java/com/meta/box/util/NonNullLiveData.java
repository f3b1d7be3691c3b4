/*
 * Wraps a MutableLiveData, set from the constructor, so that getValue throws NullPointerException
 * instead of returning null.
 */
package com.meta.box.util;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public class NonNullLiveData<T> extends MutableLiveData<T> {

    public NonNullLiveData(T t) {
        super(t);
    }

    @Override
    public T getValue() {
        T value = super.getValue();
        Objects.requireNonNull(value);
        return value;
    }
}
