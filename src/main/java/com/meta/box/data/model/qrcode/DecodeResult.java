package com.meta.box.data.model.qrcode;

import com.google.zxing.Result;

import y.v.d.Intrinsics;

/**
 * Pairs a zxing Result with its Source, Library or Camera; both references are final once
 * constructed.
 */
public final class DecodeResult {
    private final Result result;
    private final Source source;

    public DecodeResult(Result result, Source source) {
        Intrinsics.e(result, "result");
        Intrinsics.e(source, "source");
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
