/*
 * Screen that starts a QQ sign-in as soon as it is created and passes QQ's answer back to one
 * login listener. The listener, the OauthManager and the view binding are all created lazily on
 * first use, and finish closes the screen with no animation.
 */
package com.meta.box.function.oauth;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.meta.box.BuildConfig;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import java.util.HashMap;
import java.util.Objects;

public final class QQCallbackActivity extends BaseActivity {

    /**
     * Holds the property reference that getBinding passes to the binding delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public Tencent tencent;

    /**
     * SYNCHRONIZED makes the Koin lookup run once even if the first access comes from two threads
     * at a time.
     */
    public final Lazy oauthManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLazy(this, null, null));

    public final Lazy loginListener;

    public final LifecycleViewBindingProperty binding;

    /**
     * Static so code outside can reach the manager; the first call triggers the Koin lookup.
     */
    public static final OauthManager getOauthManager(QQCallbackActivity activity) {
        return (OauthManager) activity.oauthManager.getValue();
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(QQCallbackActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0);
        delegatedProperties = new KProperty[]{property};
    }

    public QQCallbackActivity() {
        final class ListenerInitializer extends Lambda implements Function0 {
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
        // The default lazy caches one listener, so login in onCreate and the result in
        // onActivityResult use the same instance.
        this.loginListener = LazyKt.lazy(new ListenerInitializer());
        // The binding is inflated only when getBinding is first called, not when the activity is
        // built.
        this.binding = new LifecycleViewBindingProperty<>(new ActivityBindingFactory(this));
    }

    @Override
    public ViewBinding getBinding() {
        return (ActivityQqCallbackBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only these two request codes go to the SDK; every other result reaches super alone.
        if (requestCode == 11101 || requestCode == 10102) {
            IUiListener listener = (IUiListener) this.loginListener.getValue();
            // QQ's answer (a cancel, an error or the sign-in's JSON) is read by the SDK and handed
            // to the listener.
            Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
        }
        // Runs for every result, including those handed to the SDK.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The SDK's shared instance; a different appId replaces it. Null when the appId is empty,
        // which ends in the throw below.
        Tencent tencentInstance = Tencent.createInstance(BuildConfig.QQ_APP_ID, this);
        Intrinsics.checkNotNullExpressionValue(tencentInstance, "Tencent.createInstance(B\u2026ldConfig.QQ_APP_ID, this)");
        this.tencent = tencentInstance;
        if (tencentInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tencent");
            throw null;
        }
        IUiListener listener = (IUiListener) this.loginListener.getValue();
        // Sign-in options: scope "all", with QR code and download-link display both turned off.
        HashMap<String, Object> map = new HashMap<>();
        map.put("key_scope", "all");
        Boolean disabled = Boolean.FALSE;
        map.put("key_qrcode", disabled);
        map.put("key_enable_show_download_url", disabled);
        // Runs on every onCreate; the answer comes back through onActivityResult.
        tencentInstance.login(this, listener, map);
    }
}
