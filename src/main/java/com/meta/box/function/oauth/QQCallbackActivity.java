package com.meta.box.function.oauth;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.meta.box.BuildConfig;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import app.main.client.function.oauth.OauthManager;
import app.main.client.function.oauth.QQLoginListener;
import com.meta.box.ui.base.BaseActivity;
import d.r.a.b.m;
import d.r.d.b$c;
import d.r.d.f.g;
import d.r.d.f.h;
import d.r.e.d_2;
import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import l0.u.d.s;
import l0.x.i;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A transparent callback screen. It starts QQ login in onCreate and sends the result to
 * loginListener.
 */
public final class QQCallbackActivity extends BaseActivity {

    public static final i[] delegatedProperties;

    public d_2 tencent;

    /**
     * The OauthManager is resolved lazily and synchronized on first use.
     */
    public final l0.d_2 oauthManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLazy(this, null, null));

    public final l0.d_2 loginListener;

    public final LifecycleViewBindingProperty binding;

    public static final OauthManager getOauthManager(QQCallbackActivity activity) {
        return (OauthManager) activity.oauthManager.getValue();
    }

    static {
        s property = new s(QQCallbackActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0);
        Objects.requireNonNull(x.a);
        delegatedProperties = new i[]{property};
    }

    public QQCallbackActivity() {
        final class ListenerInitializer extends Lambda implements l0.u.c.a {
            @Override
            public Object invoke() {
                QQCallbackActivity activity = QQCallbackActivity.this;
                Objects.requireNonNull(activity);
                return new QQLoginListener(activity);
            }

            public ListenerInitializer() {
                super(0);
            }
        }
        // The listener is created lazily so that it captures this activity only after construction
        // has finished.
        this.loginListener = LazyKt.lazy(new ListenerInitializer());
        this.binding = new LifecycleViewBindingProperty<>(new ActivityBindingFactory(this));
    }

    @Override
    public ViewBinding getBinding() {
        return (ActivityQqCallbackBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation so the callback screen closes without being
        // seen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only QQ login (11101) and 10102 results are handled here; every other request code goes
        // straight to super.
        if (requestCode == 11101 || requestCode == 10102) {
            d.r.e.c listener = (d.r.e.c) this.loginListener.getValue();
            d.r.d.e.a.f("openSDK_LOG.Tencent",
                    new StringBuilder().append("onActivityResultData() reqcode = ").append(requestCode)
                            .append(", resultcode = ").append(resultCode).append(", data = null ? ")
                            .append(intent == null).append(", listener = null ? ").append(listener == null).toString());
            d_2.a("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
            d.r.a.c.c listenerManager = d.r.a.c.c.a();
            Objects.requireNonNull(listenerManager);
            d.r.d.e.a.f("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            String action = g.e(requestCode);
            d.r.e.c registeredListener;
            if (action == null) {
                d.r.d.e.a.c("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
                registeredListener = null;
            } else {
                registeredListener = listenerManager.b(action);
            }
            // A listener registered in the manager for the action takes priority, and the
            // activity's own loginListener is the fallback. If neither exists, the result is
            // dropped after calling super.
            if (registeredListener == null) {
                if (listener == null) {
                    d.r.d.e.a.c("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                if (requestCode == 11101) {
                    d.r.d.e.a.c("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    d.r.d.e.a.c("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    d.r.d.e.a.c("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
            } else {
                listener = registeredListener;
            }
            // -1 is Activity.RESULT_OK; any other result code is reported as a cancel.
            if (resultCode == -1) {
                if (intent == null) {
                    listener.a(new d.r.e.e(-6, "onActivityResult intent data is null.",
                            "onActivityResult intent data is null."));
                } else {
                    String resultAction = intent.getStringExtra("key_action");
                    // The login action and any other unlisted action both read key_error_code,
                    // where 0 means success. A missing response counts as success with an empty
                    // JSON object.
                    if ("action_login".equals(resultAction)) {
                        int errorCode = intent.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    listener.b(d.r.d.f.k.l(response));
                                } catch (JSONException e1) {
                                    listener.a(new d.r.e.e(-4,
                                            "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                            response));
                                    d.r.d.e.a.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error",
                                            e1);
                                }
                            } else {
                                d.r.d.e.a.b("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                listener.b(new JSONObject());
                            }
                        } else {
                            d.r.d.e.a.c("openSDK_LOG.UIListenerManager",
                                    "OpenUi, onActivityResult, onError = " + errorCode);
                            listener.a(new d.r.e.e(errorCode, intent.getStringExtra("key_error_msg"),
                                    intent.getStringExtra("key_error_detail")));
                        }
                    } else if (!"action_share".equals(resultAction) && !"action_request_avatar".equals(resultAction)
                            && !"action_request_dynamic_avatar".equals(resultAction)
                            && !"action_request_set_emotion".equals(resultAction)) {
                        int errorCode = intent.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    listener.b(d.r.d.f.k.l(response));
                                } catch (JSONException e1) {
                                    listener.a(new d.r.e.e(-4,
                                            "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                            response));
                                }
                            } else {
                                listener.b(new JSONObject());
                            }
                        } else {
                            listener.a(new d.r.e.e(errorCode, intent.getStringExtra("key_error_msg"),
                                    intent.getStringExtra("key_error_detail")));
                        }
                    } else {
                        // Share and avatar actions report through a "result" string. A missing
                        // response on complete is treated as {"ret": 0}, and an unknown result
                        // value notifies nobody.
                        String result = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(result)) {
                            listener.onCancel();
                        } else if ("error".equals(result)) {
                            listener.a(new d.r.e.e(-6, "unknown error", response + ""));
                        } else if ("complete".equals(result)) {
                            try {
                                listener.b(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                listener.a(new d.r.e.e(-4, "json error", response + ""));
                            }
                        }
                    }
                }
            } else {
                listener.onCancel();
            }
        }
        // super runs after every handled result as well, so the base class still sees it.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String appId = BuildConfig.QQ_APP_ID;
        d_2 tencentInstance = null;
        // Creation is serialized on the class so two activities cannot replace the shared instance
        // at the same time. A different appId disposes of the old instance before making a new
        // one.
        synchronized (d_2.class) {
            g.a_4 = getApplicationContext();
            d.r.d.e.a.f("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId);
            if (TextUtils.isEmpty(appId)) {
                d.r.d.e.a.c("openSDK_LOG.Tencent", "appId should not be empty!");
            } else {
                d_2 current = d_2.a_4;
                if (current == null) {
                    d_2.a_4 = new d_2(appId, this);
                } else if (!appId.equals(current.c())) {
                    d_2.a_4.d();
                    d_2.a_4 = new d_2(appId, this);
                }
                // tencentInstance stays null if the appId is empty or this check fails, and that
                // ends in the throw below.
                if (d_2.b(this, appId)) {
                    d_2.a("createInstance", "appid", appId);
                    h openSettings = h.b(this, appId);
                    b$c config = b$c.a();
                    config.c = openSettings;
                    config.e();
                    d.r.d.e.a.f("openSDK_LOG.Tencent", "createInstance()  -- end");
                    tencentInstance = d_2.a_4;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(tencentInstance, "Tencent.createInstance(B\u2026ldConfig.QQ_APP_ID, this)");
        this.tencent = tencentInstance;
        // Failing here aborts onCreate before login starts, because login needs the instance.
        if (tencentInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tencent");
            throw null;
        }
        d.r.e.c listener = (d.r.e.c) this.loginListener.getValue();
        HashMap map = new HashMap();
        // Login options: full scope, with QR code login and download URL turned off.
        map.put("key_scope", "all");
        Boolean disabled = Boolean.FALSE;
        map.put("key_qrcode", disabled);
        map.put("key_enable_show_download_url", disabled);
        d.r.d.e.a.f("openSDK_LOG.Tencent", "login activity with params");
        d_2.a("login_param");
        m qqAuth = tencentInstance.b;
        Objects.requireNonNull(qqAuth);
        d.r.d.e.a.f("openSDK_LOG.QQAuth", "login--params");
        String qrcodeKey = d.r.a.c.b.d_4;
        boolean qrcode;
        // Missing or wrongly typed options fall back to no QR code and scope "all".
        if (!map.containsKey(qrcodeKey)) {
            d.r.d.e.a.c("openSDK_LOG.Util", "getBoolean error, not comtain : " + qrcodeKey);
            qrcode = false;
        } else {
            Object value = map.get(qrcodeKey);
            qrcode = value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
        }
        String scopeKey = d.r.a.c.b.c;
        String scope;
        if (!map.containsKey(scopeKey)) {
            d.r.d.e.a.c("openSDK_LOG.Util", "getString error, not comtain : " + scopeKey);
            scope = "all";
        } else {
            Object value = map.get(scopeKey);
            if (value instanceof String) {
                scope = (String) value;
            } else {
                scope = "all";
            }
        }
        // If a channel file with a non-empty id exists, login goes through the OEM path with null
        // extra params. Any exception or missing id falls through to the normal login with the
        // map.
        try {
            String channelFile = g.f(this);
            if (channelFile != null) {
                String channelId = d.r.d.f.e.a(new File(channelFile));
                if (!TextUtils.isEmpty(channelId)) {
                    d.r.d.e.a.h("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    d.r.d.e.a.f("openSDK_LOG.QQAuth", "loginWithOEM");
                    d.r.a.c.a.d_4 = true;
                    // An empty id is stored as the string "null"; that branch cannot run here
                    // because empty ids are filtered above.
                    String reportedChannelId = channelId.equals("") ? "null" : channelId;
                    d.r.a.c.a.b_3 = channelId.equals("") ? "null" : channelId;
                    d.r.a.c.a.a_4 = reportedChannelId;
                    d.r.a.c.a.c_3 = "null";
                    qqAuth.a_4.c(this, scope, listener, false, null, qrcode, null);
                    return;
                }
            }
        } catch (Throwable th) {
            d.r.d.e.a.d("openSDK_LOG.QQAuth", "-->login get channel id exception.", th);
        }
        d.r.d.e.a.b("openSDK_LOG.QQAuth", "-->login channelId is null ");
        d.r.a.c.a.d_4 = false;
        qqAuth.a_4.c(this, scope, listener, false, null, qrcode, map);
    }
}
