package com.meta.biz.mgs.data.model

/** The data of a [DataResult.Success]; null otherwise (Kotlin callers' form of DataResultKt.getData). */
val <T> DataResult<T>.data: T? get() = DataResultKt.getData(this)
