/*
 * Bound Android service that relays real-name requests from client processes to RealNameSdk over a
 * Messenger. onBind hands out the binder of a Messenger wrapping one Handler, and each incoming
 * Message's what code selects a branch that reads extras from its data Bundle. Results arrive
 * asynchronously in callbacks that pack a reply Bundle and send it to the request's replyTo
 * Messenger through sendMessageToClient, as what 10 for checks and 12 for age checks. Before use,
 * the branches lazily install default checker and handler objects into RealNameSdk's shared static
 * fields.
 */
package com.meta.realname.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import app.base.realname.RealNameSdk;
import app.base.realname.bean.RealNameResult;
import app.base.realname.check.DefaultRealNameChecker;
import app.base.realname.check.RealNameChecker;
import app.base.realname.impl.DefaultRealNameHandler;
import app.base.realname.impl.RealNameHandler;
import app.base.realname.listener.RealNameListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * 实名认证服务
 */
public final class RealNameService extends Service {

    /**
     * Handler built with a Callback and bound to the Looper of the thread constructing the
     * service; every branch returns true, so the Handler's own handleMessage is never reached.
     */
    public Handler handler = new Handler((message) -> {
        switch (message.what) {
            // What 66 carries no data and only logs a client connection.
            case 66: {
                Log.d("MetaXSDK", "RealNameService.client connect success");
                return true;
            }
            // What 1 runs a real-name check; missing extras arrive as null, and replyTo is
            // captured so the later callback knows where to answer.
            case 1: {
                String id = message.getData().getString("extra_string_id");
                String token = message.getData().getString("extra_string_token");
                String pkgName = message.getData().getString("extra_string_pkg_name");
                Messenger client = message.replyTo;
                Log.d("MetaXSDK", "RealNameService.1.id=" + id + ",pkgName=" + pkgName + ",client=" + client);
                // Flattens the result into primitive extras under fixed keys, so the client needs
                // no RealNameResult class, and replies as what 10.
                Function1<RealNameResult, Unit> callback = (resultBean) -> {
                    Log.d("MetaXSDK", "RealNameService.resultBean=" + resultBean);
                    Bundle bundle = new Bundle();
                    bundle.putInt("resultCode", resultBean.code);
                    bundle.putString("resultMsg", resultBean.message);
                    RealNameResult.Data detail = resultBean.data;
                    // Each nullable field falls back to a default: 0 for ints, empty string for
                    // cardNo, false for oversea, while birthday may stay null; a result with null
                    // data yields verifyStatus 0, age 0 and cardType 0.
                    bundle.putInt("verifyStatus", detail != null && detail.verifyStatus != null ? detail.verifyStatus : 0);
                    RealNameResult.Data detail2 = resultBean.data;
                    bundle.putInt("age", detail2 != null && detail2.age != null ? detail2.age : 0);
                    RealNameResult.Data detail3 = resultBean.data;
                    bundle.putString("birthday", detail3 != null ? detail3.birthday : null);
                    RealNameResult.Data detail4 = resultBean.data;
                    bundle.putInt("cardType", detail4 != null && detail4.cardType != null ? detail4.cardType : 0);
                    RealNameResult.Data detail5 = resultBean.data;
                    bundle.putString("cardNo", detail5 != null && detail5.cardNo != null ? detail5.cardNo : "");
                    RealNameResult.Data detail6 = resultBean.data;
                    boolean z = false;
                    if (detail6 != null && detail6.oversea != null) {
                        z = detail6.oversea;
                    }
                    bundle.putBoolean("oversea", z);
                    sendMessageToClient(RealNameService.this, 10, client, bundle);
                    return Unit.INSTANCE;
                };
                // Installs the default checker into the shared static even when the SDK is not
                // initialized, so later requests reuse it.
                if (RealNameSdk.checker == null) {
                    RealNameSdk.checker = new DefaultRealNameChecker();
                }
                RealNameChecker checker = RealNameSdk.checker;
                // Without initialization the check is skipped, but the client still gets a what 10
                // reply with code 7.
                if (!RealNameSdk.initialized) {
                    callback.invoke(new RealNameResult(7, "MetaX is not init", null));
                } else {
                    checker.check(id, token, pkgName, false, callback);
                }
                return true;
            }
            // What 3 asks for a custom age check; from defaults to 0 when absent and is echoed
            // back unchanged.
            case 3: {
                String id = message.getData().getString("extra_string_id");
                String token = message.getData().getString("extra_string_token");
                String pkgName = message.getData().getString("extra_string_pkg_name");
                int from = message.getData().getInt("extra_int_from");
                Messenger client = message.replyTo;
                Application logApp = RealNameSdk.application;
                Log.d("MetaXSDK", "RealNameService.3.packageName=" + (logApp != null ? logApp.getPackageName() : null) + ",id=" + id + ",pkgName=" + pkgName + ",from=" + from + ",client=" + client);
                Application app = RealNameSdk.application;
                String packageName = app != null ? app.getPackageName() : null;
                // The what 12 reply echoes the client's pkgName and from alongside the result
                // code, message and age.
                Function3<Integer, String, Integer, Unit> callback = (resultCode, resultMsg, age) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_int_result", resultCode);
                    bundle.putString("extra_string_result", resultMsg);
                    bundle.putString("extra_string_pkg_name", pkgName);
                    bundle.putInt("extra_int_age", age);
                    bundle.putInt("extra_int_from", from);
                    sendMessageToClient(RealNameService.this, 12, client, bundle);
                    return Unit.INSTANCE;
                };
                if (RealNameSdk.realNameImpl == null) {
                    RealNameSdk.realNameImpl = new DefaultRealNameHandler();
                }
                RealNameHandler realNameImpl = RealNameSdk.realNameImpl;
                // The check uses the host application's package name, not the client's pkgName,
                // and runs only when the SDK is initialized and app, id, token and that package
                // name are all non-null; otherwise no reply is sent, unlike what 1.
                if (RealNameSdk.initialized && app != null && id != null && packageName != null && token != null) {
                    realNameImpl.checkCustomAge(app, id, token, packageName, callback);
                    return true;
                }
                return true;
            }
            // What 4 opens a web page when url and title are both non-blank, otherwise shows the
            // real-name flow instead.
            case 4: {
                String url = message.getData().getString("extra_string_url");
                String title = message.getData().getString("extra_string_title");
                Log.d("MetaXSDK", "RealNameService.4.url=" + url + ",title=" + title);
                if (url != null && !StringsKt.isBlank(url) && title != null && !StringsKt.isBlank(title)) {
                    Application app = RealNameSdk.application;
                    if (RealNameSdk.realNameImpl == null) {
                        RealNameSdk.realNameImpl = new DefaultRealNameHandler();
                    }
                    RealNameHandler realNameImpl = RealNameSdk.realNameImpl;
                    // The page opens only with the SDK initialized and an application set;
                    // otherwise nothing happens and nothing is replied.
                    if (RealNameSdk.initialized && app != null && url != null) {
                        realNameImpl.openWebPage(app, url, title);
                    }
                } else {
                    // Fallback for a missing or blank url or title: shows real-name with the host
                    // context, application, null arguments and code 6.
                    RealNameSdk.showRealName(RealNameSdk.hostContext, RealNameSdk.application, null, null, 6);
                }
                return true;
            }
            // What 5 forwards the client's package name, possibly null, to the registered listener
            // if any; no reply is sent.
            case 5: {
                String pkgName = message.getData().getString("extra_string_pkg_name");
                RealNameListener listener = RealNameSdk.listener;
                if (listener != null) {
                    listener.onPackageName(pkgName);
                }
                return true;
            }
            // Unknown what codes are consumed without action.
            default:
                return true;
        }
    });

    /**
     * Its binder is what onBind returns, so every client message lands in the handler above.
     */
    public Messenger messenger = new Messenger(handler);

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MetaXSDK", "RealNameService.onBind");
        return messenger.getBinder();
    }

    /**
     * Wraps the bundle in a Message with what set to type and sends it to the client; failures,
     * such as a dead client process or a null replyTo, are logged and swallowed rather than
     * propagated.
     */
    public static final void sendMessageToClient(RealNameService service, int type, Messenger messenger, Bundle bundle) {
        Log.d("MetaXSDK", "RealNameService.sendMessage2Client=" + type + ",bundle=" + bundle);
        // Taken from the global message pool with no target, since the Messenger delivers it.
        Message message = Message.obtain(null, type);
        message.setData(bundle);
        try {
            messenger.send(message);
        } catch (Exception e) {
            Log.e("MetaXSDK", "RealNameService.e=" + e);
        }
    }
}
