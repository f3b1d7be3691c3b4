// Plain stand-in for the QQ wallet pay SDK (a billing service, not rebuilt): called members only.
// No payment is started here; an answer QQ wallet sends (BaseResponse.toBundle in the intent's
// extras) is read back as it was sent.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public final class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return (intent, listener) -> {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || listener == null || !BaseResponse.holdsOne(extras)) {
                return false;
            }
            listener.onOpenResponse(BaseResponse.fromBundle(extras));
            return true;
        };
    }
}
