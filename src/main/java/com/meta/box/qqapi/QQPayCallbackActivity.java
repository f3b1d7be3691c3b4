package com.meta.box.qqapi;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import common.core.pay.qq.QQPayCallbackSupport;
import d.r.c.a.a.b;


public final class QQPayCallbackActivity extends Activity implements b {

    public final Lazy apiHandlerLazy;

    public QQPayCallbackActivity() {
        // Resolution is deferred until first use and guarded so only one thread creates the
        // handler.
        apiHandlerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ApiHandlerLazy(this, null, null));
    }

    @Override
    public void a(d.r.c.a.b.b.b resp) {
        QQPayCallbackSupport.INSTANCE.handleResult(resp.a, resp.f);
        Timber.d("MOD_PAYqq支付返回code:%s", resp.a);
        // The activity only relays the result, so it closes right after reporting.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.r.c.a.a.a apiHandler = (d.r.c.a.a.a) apiHandlerLazy.getValue();
        // Hands the launching intent to the handler with this activity as the callback target,
        // which leads to a().
        apiHandler.b(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest callback, not the
        // first one.
        setIntent(intent);
        d.r.c.a.a.a apiHandler = (d.r.c.a.a.a) apiHandlerLazy.getValue();
        apiHandler.b(intent, this);
    }

}
