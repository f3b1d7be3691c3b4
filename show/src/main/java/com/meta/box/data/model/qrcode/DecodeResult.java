/*
 * Pairs a ZXing decode Result with the Source of the image, both read-only after construction.
 */
package com.meta.box.data.model.qrcode;

import com.google.zxing.Result;

import kotlin.jvm.internal.Intrinsics;

public final class DecodeResult {
    private final Result result;
    private final Source source;

    public DecodeResult(Result result, Source source) {
        // Both checks throw NullPointerException on null, so neither getter ever returns null.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(source, "source");
        this.result = result;
        this.source = source;
    }

    public final Result getResult() {
        return this.result;
    }

    public final Source getSource() {
        return this.source;
    }
}
