/*
 * Converts a DataResult into an MgsResult. An Error keeps its code and message, while Success and
 * Loading get code 0 and an empty message, so both report isSuccess. Data is taken only from a
 * Success, and packageName stays empty.
 */
package com.meta.biz.mgs.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class MgsResultKt {
    public static final <I> MgsResult<I> toMgsResult(DataResult<? extends I> dataResult) {
        Intrinsics.checkNotNullParameter(dataResult, "<this>");
        MgsResult<I> mgsResult = new MgsResult<>();
        Integer code = DataResultKt.getCode(dataResult);
        mgsResult.setCode(code == null ? 0 : code.intValue());
        String message = DataResultKt.getMessage(dataResult);
        if (message == null) {
            message = "";
        }
        mgsResult.setMessage(message);
        mgsResult.setData(DataResultKt.getData(dataResult));
        return mgsResult;
    }
}
