/*
 * Sets each activity's content view from the subclass binding, and keeps a
 * ViewBindingLifecycleOwner that exists only between onCreate and onDestroy. It records lifecycle
 * points through LaunchManager.onTracePage. It also lets observers receive new intents:
 * observerOnNewIntentCallback registers a callback on a lazily created LifecycleCallback, with
 * this activity as the lifecycle owner. onNewIntent passes the intent to each registered callback
 * before calling super.
 */
package com.meta.box.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.util.extension.CoroutineUtils;
import com.efs.sdk.launch.LaunchManager;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.ViewBindingLifecycleOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseActivity extends AppCompatActivity implements ViewBindingHost {
    /**
     * Created on first use, by either observerOnNewIntentCallback or onNewIntent.
     */
    private final Lazy onNewIntentCallbackDelegate = CoroutineUtils.lazy(CallbackFactory.INSTANCE);
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;

    /**
     * Singleton factory handed to the lazy delegate; each invoke returns a fresh, empty
     * LifecycleCallback.
     */
    public static final class CallbackFactory extends Lambda<LifecycleCallback<Function1<? super Intent, ? extends Unit>>> implements Function0<LifecycleCallback<Function1<? super Intent, ? extends Unit>>> {
        public static final CallbackFactory INSTANCE = new CallbackFactory();

        public CallbackFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public LifecycleCallback<Function1<? super Intent, ? extends Unit>> invoke() {
            return new LifecycleCallback<>();
        }
    }

    /**
     * Carries one intent; forEachCallback invokes it once per registered callback, and it calls
     * that callback with the intent.
     */
    public static final class IntentDispatcher extends Lambda<Unit> implements Function1<Function1<? super Intent, ? extends Unit>, Unit> {
        public final Intent intent;

        public IntentDispatcher(Intent intent) {
            super(1);
            this.intent = intent;
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Function1<? super Intent, ? extends Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$dispatch");
            callback.invoke(this.intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * The delegate is stored as a raw Lazy, so its value is cast back to the callback container
     * type.
     */
    private final LifecycleCallback<Function1<Intent, Unit>> getOnNewIntentCallback() {
        return (LifecycleCallback) this.onNewIntentCallbackDelegate.getValue();
    }

    public abstract ViewBinding getBinding();

    /**
     * True only after onCreate has created the owner and before onDestroy clears it.
     */
    public final boolean isAvailable() {
        return this.viewBindingLifecycleOwner != null;
    }

    /**
     * Registers with this activity as the lifecycle owner given to observe.
     */
    public final void observerOnNewIntentCallback(Function1<? super Intent, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        LifecycleCallback<Function1<Intent, Unit>> onNewIntentCallback = getOnNewIntentCallback();
        onNewIntentCallback.observe(this, (Function1<Intent, Unit>) (Function1) callback);
    }

    /**
     * The owner is set before getBinding(), because viewBindingLifecycleOwner() throws while the
     * field is null.
     */
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LaunchManager.onTracePage(this, "page_onCreate", true);
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        setContentView(getBinding().getRoot());
    }

    /**
     * Ends the binding owner's view lifetime, then nulls the field so isAvailable() turns false
     * and viewBindingLifecycleOwner() throws from then on.
     */
    public void onDestroy() {
        super.onDestroy();
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            viewBindingLifecycleOwner.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    /**
     * Observers get the intent before the superclass handles it.
     */
    @CallSuper
    public void onNewIntent(Intent intent) {
        getOnNewIntentCallback().forEachCallback(new IntentDispatcher(intent));
        super.onNewIntent(intent);
    }

    public void onRestart() {
        super.onRestart();
        LaunchManager.onTracePage(this, "page_onReStart", true);
    }

    public void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public void onStart() {
        super.onStart();
        LaunchManager.onTracePage(this, "page_onStart", true);
    }

    public void onStop() {
        super.onStop();
        LaunchManager.onTracePage(this, "page_onStop", true);
    }

    @Override // common.app.main.util.property.ViewBindingHost
    public LayoutInflater viewBindingLayoutInflater() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return layoutInflater;
    }

    @Override // common.app.main.util.property.ViewBindingHost
    public ViewBindingLifecycleOwner viewBindingLifecycleOwner() {
        ViewBindingLifecycleOwner viewBindingLifecycleOwner = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner != null) {
            return viewBindingLifecycleOwner;
        }
        throw new IllegalStateException("view not create or destory".toString());
    }
}
