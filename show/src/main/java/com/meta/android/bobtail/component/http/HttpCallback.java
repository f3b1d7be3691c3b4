package com.meta.android.bobtail.component.http;

public interface HttpCallback<T> {
    void onSuccess(T response);

    void onFailure(int code, String error);
}
