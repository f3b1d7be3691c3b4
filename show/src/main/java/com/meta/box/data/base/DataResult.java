/*
 * Wraps the outcome of a data operation as a status (success, error or loading), an optional
 * payload, an optional message and code, and a cache flag. Callers build results through the
 * static helpers, which route to the Factory held in Companion. The factory passes a bit mask to
 * the masked constructor, which fills in default code and cache values before delegating to the
 * plain constructor. Status, data and message are fixed once built, while code and the cache flag
 * can still be changed through their setters.
 */
package com.meta.box.data.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataResult<T> {
    /**
     * Shared factory instance; each static helper below delegates to it.
     */
    public static final Factory Companion = new Factory(null);
    public Integer code;
    public final Status status;
    public final T data;
    public final String message;
    public boolean isCache;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        // Data and code always fall back to null here; only the message is passed on.
        public static DataResult defaultCreateError(Factory factory, String message, Object data, Integer code, int mask) {
            int dataFlag = mask & 2;
            int codeFlag = mask & 4;
            return factory.createError(message, null, null);
        }

        public final <T> DataResult<T> createError(String message, T data, Integer code) {
            // Mask 16 sets only the cache bit, so isCache is forced to false while the given code
            // is kept as passed.
            return new DataResult<>(Status.ERROR, data, message, code, false, 16, null);
        }

        public final <T> DataResult<T> createSuccess(T data) {
            // Mask 24 is 8 plus 16: the code becomes 200, isCache becomes false, and the message
            // stays null.
            return new DataResult<>(Status.SUCCESS, data, null, null, false, 24, null);
        }
    }

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public DataResult(Status status, T data, String message, Integer code, boolean isCache) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
        this.isCache = isCache;
    }

    /** A success carrying [data], as the Kotlin callers write it. */
    public static <T> DataResult<T> ok(T data) {
        return Companion.createSuccess(data);
    }

    /**
     * Gives the same result as ok; both names build a success through the factory.
     */
    public static <T> DataResult<T> success(T data) {
        return Companion.createSuccess(data);
    }

    /** A failure with [message] and no data, as the Kotlin callers write it. */
    public static <T> DataResult<T> error(String message) {
        return Companion.createError(message, null, null);
    }

    /**
     * Gives the same result as error: status ERROR, with null data and a null code.
     */
    public static <T> DataResult<T> failure(String message) {
        return Companion.createError(message, null, null);
    }

    public final Integer getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final boolean isCache() {
        return this.isCache;
    }

    /**
     * Only SUCCESS counts here; ERROR and LOADING both give false.
     */
    public final boolean isSuccess() {
        return this.status == Status.SUCCESS;
    }

    public final void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Bit 8 of mask replaces code with 200 and bit 16 replaces isCache with false; other bits have
     * no effect. The data cast is unchecked, so a payload of the wrong type only fails where the
     * data is read as T.
     */
    public DataResult(Status status, Object data, String message, Integer code, boolean isCache, int mask, DefaultConstructorMarker marker) {
        this(status, (T) data, message, (mask & 8) != 0 ? Integer.valueOf(200) : code, (mask & 16) != 0 ? false : isCache);
    }
}
