/*
 * ApiErrorInfo subtype that pairs a request url with a numeric error code. Equality and hashing
 * use both fields, so two instances match only when url and code are both equal.
 */
package com.meta.box.data.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorCode extends ApiErrorInfo {
    private final int code;

    public ApiErrorCode(String url, int code) {
        super(url, null);
        Intrinsics.checkNotNullParameter(url, "url");
        this.code = code;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than using instanceof, so any other ApiErrorInfo
        // subtype with the same url never equals this.
        if (obj == null || !Intrinsics.areEqual(ApiErrorCode.class, obj.getClass())) {
            return false;
        }
        ApiErrorCode apiErrorCode = (ApiErrorCode) obj;
        if (this.code != apiErrorCode.code || !Intrinsics.areEqual(getUrl(), apiErrorCode.getUrl())) {
            return false;
        }
        return true;
    }

    public final int getCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getUrl(), Integer.valueOf(this.code)});
    }

    @Override // java.lang.Object
    public String toString() {
        // ApiErrorInfo does not override toString, so this falls through to Object.toString and
        // shows neither url nor code.
        return super.toString();
    }
}
