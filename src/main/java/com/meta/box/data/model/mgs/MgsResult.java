/*
 * Generic result wrapper holding a status code, a payload of type T, a message and a package name,
 * all mutable.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public class MgsResult<T> {
    private int code;
    private T data;
    /**
     * message and packageName start empty and their setters reject null; data has no such check
     * and starts null.
     */
    private String message = "";
    private String packageName = "";

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Success means code is exactly 200, so the default 0 or a code such as 201 gives false.
     */
    public final boolean isSuccess() {
        return this.code == 200;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }
}
