// Plain stand-in for the QQ wallet pay SDK (a billing service, not rebuilt): called members only.
package com.tencent.mobileqq.openpay.data.base;

import android.os.Bundle;

/** QQ wallet's answer to a payment: its code (0 paid) and the serial number of the app's order. */
public class BaseResponse {
    private static final String KEY_CODE = "_mqqpay_baseresp_retcode";
    private static final String KEY_SERIAL = "_mqqpay_baseresp_serialnumber";

    public int retCode;
    public String serialNumber;

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_CODE, retCode);
        bundle.putString(KEY_SERIAL, serialNumber);
    }

    public static boolean holdsOne(Bundle bundle) {
        return bundle.containsKey(KEY_CODE);
    }

    public static BaseResponse fromBundle(Bundle bundle) {
        BaseResponse response = new BaseResponse();
        response.retCode = bundle.getInt(KEY_CODE);
        response.serialNumber = bundle.getString(KEY_SERIAL);
        return response;
    }
}
