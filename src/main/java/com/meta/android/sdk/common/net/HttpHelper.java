/*
 * Static access to the shared HTTP client and to the process-wide settings that
 * RequestBuilder.create reads: common body params and the default User-Agent.
 */
package com.meta.android.sdk.common.net;

import android.os.Handler;

import internal.core.android.sdk.common.net.impl.HttpClientManager;
import internal.core.android.sdk.common.net.impl.RequestImpl;

import java.util.Map;

public final class HttpHelper {

    public static HttpClient getInstance() {
        // Reading the handler makes sure the client manager class is initialized first.
        Handler handler = HttpClientManager.handler;
        return HttpClientManager.Holder.instance;
    }

    public static void setCommonParams(Map<String, Object> params) {
        // Stores the map itself, so the caller's later changes appear in POST bodies built
        // afterwards; null or empty adds nothing.
        RequestImpl.commonParams = params;
    }

    public static void setUserAgent(String userAgent) {
        RequestImpl.userAgent = userAgent;
    }
}
