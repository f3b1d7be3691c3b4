// Plain stand-in for the QQ wallet pay SDK (a billing service, not rebuilt): called members only.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/** Told QQ wallet's answer to a payment. */
public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
