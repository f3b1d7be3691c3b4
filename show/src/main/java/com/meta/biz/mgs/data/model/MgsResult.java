/*
 * Mutable result holder with a numeric code, a payload, a message and a package name, all filled
 * through setters after construction.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public class MgsResult<T> {
    private int code;
    private T data;
    /**
     * Both strings start empty, and their setters reject null.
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
     * Success means exactly code 0, which is also the default, so a result whose code was never
     * set reports success.
     */
    public final boolean isSuccess() {
        return this.code == 0;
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
