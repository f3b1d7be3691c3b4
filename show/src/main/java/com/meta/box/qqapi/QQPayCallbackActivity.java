/*
 * Activity that receives QQ payment results. onCreate and onNewIntent both pass the current intent
 * to IOpenApi, which calls back onOpenResponse. That callback forwards the return code and serial
 * number to QQPayCallbackSupport, logs the code and closes the activity.
 */
package com.meta.box.qqapi;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.core.pay.qq.QQPayCallbackSupport;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;


public final class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    public final Lazy apiHandlerLazy;

    public QQPayCallbackActivity() {
        // The synchronized lazy defers the Koin lookup until the first intent is handled, then
        // reuses the same instance for later intents.
        apiHandlerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ApiHandlerLazy(this, null, null));
    }

    @Override
    public void onOpenResponse(BaseResponse resp) {
        QQPayCallbackSupport.INSTANCE.handleResult(resp.retCode, resp.serialNumber);
        Timber.d("MOD_PAYqq支付返回code:%s", resp.retCode);
        // The activity closes after each result, so it never stays on screen once the response is
        // handled.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IOpenApi apiHandler = (IOpenApi) apiHandlerLazy.getValue();
        apiHandler.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps later getIntent calls from returning the stale launch
        // intent.
        setIntent(intent);
        IOpenApi apiHandler = (IOpenApi) apiHandlerLazy.getValue();
        apiHandler.handleIntent(intent, this);
    }

}
