/*
 * Kotlin extension helpers for the DataResult type, compiled as static methods whose first
 * argument is the receiver. The getters return the code and message of an Error or the data of a
 * Success, and return null for every other case. successOr builds on getData. map changes the
 * payload type while keeping Error and Loading as they are. The two updateOnSuccess overloads push
 * Success data into an observable holder.
 */
package com.meta.biz.mgs.data.model;

import androidx.lifecycle.MediatorLiveData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DataResultKt {
    /**
     * True only for a Success whose data is non-null, so a Success holding null does not count as
     * succeeded.
     */
    public static final boolean getSucceeded(DataResult<?> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        return (dataResult instanceof DataResult.Success) && ((DataResult.Success) dataResult).getData() != null;
    }

    public static final <T> Integer getCode(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        DataResult.Error error = dataResult instanceof DataResult.Error ? (DataResult.Error) dataResult : null;
        if (error != null) {
            return Integer.valueOf(error.getCode());
        }
        return null;
    }

    public static final <T> String getMessage(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        DataResult.Error error = dataResult instanceof DataResult.Error ? (DataResult.Error) dataResult : null;
        if (error != null) {
            return error.getMessage();
        }
        return null;
    }

    /**
     * Returns null for Error, for Loading and for a Success holding null, so the return value
     * alone cannot tell these cases apart.
     */
    public static final <T> T getData(DataResult<? extends T> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        DataResult.Success success = dataResult instanceof DataResult.Success ? (DataResult.Success) dataResult : null;
        if (success != null) {
            return (T) success.getData();
        }
        return null;
    }

    /**
     * Falls back to defaultValue whenever getData yields null, and that includes a Success with
     * null data; e.g. Loading with default 5 gives 5.
     */
    public static final <T> T successOr(DataResult<? extends T> dataResult, T defaultValue) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        T data = (T) getData(dataResult);
        return data == null ? defaultValue : data;
    }

    public static final <I, O> DataResult<O> map(DataResult<? extends I> dataResult, Function1<? super I, ? extends O> mapper) {
        DataResult error;
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        if (dataResult instanceof DataResult.Error) {
            error = new DataResult.Error(((DataResult.Error) dataResult).getCode(), ((DataResult.Error) dataResult).getMessage(), ((DataResult.Error) dataResult).getException());
        } else if (Intrinsics.areEqual(dataResult, DataResult.Loading.INSTANCE)) {
            error = (DataResult<O>) DataResult.Loading.INSTANCE;
        } else if (dataResult instanceof DataResult.Success) {
            // The mapper runs only in this branch, and it receives null if the Success holds null.
            return new DataResult.Success(mapper.invoke((I) ((DataResult.Success) dataResult).getData()), false);
        } else {
            // Reached only if DataResult has a subtype other than Error, Loading or Success.
            throw new NoWhenBranchMatchedException();
        }
        return error;
    }

    /**
     * Only a Success updates the LiveData, and LiveData.setValue must be called on the main
     * thread. Error and Loading leave the current value as it is.
     */
    public static final <T> void updateOnSuccess(DataResult<? extends T> dataResult, MediatorLiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        DataResult.Success success = dataResult instanceof DataResult.Success ? (DataResult.Success) dataResult : null;
        if (success != null) {
            liveData.setValue((T) success.getData());
        }
    }

    /**
     * Follows the same rule as the LiveData overload. A StateFlow ignores a value equal to its
     * current one, so setting the same data again emits nothing.
     */
    public static final <T> void updateOnSuccess(DataResult<? extends T> dataResult, MutableStateFlow<T> stateFlow) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        DataResult.Success success = dataResult instanceof DataResult.Success ? (DataResult.Success) dataResult : null;
        if (success != null) {
            stateFlow.setValue((T) success.getData());
        }
    }
}
