/*
 * Abstract base holding the url shared by API error types. Subclasses go through the public
 * constructor and pass null for its unused marker argument.
 */
package com.meta.box.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiErrorInfo {
    private final String url;

    private ApiErrorInfo(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public ApiErrorInfo(String url, DefaultConstructorMarker defaultConstructorMarker) {
        this(url);
    }
}
