/*
 * Singleton exposing static purchase entry points, kept from shrinking by Keep;
 * getPurchaseBaseParams serializes HttpInit's common parameters map into a compact JSON object
 * string.
 */
package com.meta.purchase;

import androidx.annotation.Keep;

import com.meta.box.httpinit.HttpInit;

import org.json.JSONObject;

@Keep
public final class PurchaseReflectionStub {
    public static final PurchaseReflectionStub INSTANCE = new PurchaseReflectionStub();

    private PurchaseReflectionStub() {
    }

    public static final void pay(String param, int from) {
    }

    public static final String getPurchaseBaseParams() {
        String jsonObject = new JSONObject(HttpInit.Companion.getCommonParams()).toString();
        return jsonObject;
    }
}
