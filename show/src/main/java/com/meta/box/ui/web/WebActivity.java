/*
 * Hosts a WebFragment full-screen, passing the launching intent's extras to it unchanged as the
 * fragment's arguments. onCreate closes the activity when there are no extras. Otherwise it makes
 * the status bar transparent and commits the fragment into the binding's container. The binding
 * comes from a LifecycleViewBindingProperty fed by BindingFactory, so the layout is inflated only
 * when getBinding() is first read.
 */
package com.meta.box.ui.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.meta.box.databinding.ActivityWebBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WebActivity extends BaseActivity {
    public static final KProperty<Object>[] delegatedProperties;
    private final LifecycleViewBindingProperty bindingProperty;

    static {
        // Single property reference describing the "binding" property; getBinding() passes slot 0
        // to the delegate as the property being read.
        delegatedProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebActivity.class), "binding", "getBinding()Lcom/meta/box/databinding/ActivityWebBinding;")};
    }

    public WebActivity() {
        BindingFactory bindingFactory = new BindingFactory(this);
        // The layout is not inflated here; the delegate calls the factory when getBinding() first
        // runs, which happens inside setupWebFragment.
        this.bindingProperty = new LifecycleViewBindingProperty(bindingFactory);
    }

    private final void setupWebFragment(Bundle bundle) {
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        beginTransaction.add(getBinding().flWebFragmentContainer.getId(), webFragment);
        // Commits synchronously so the fragment is attached before onCreate returns, and allows
        // state loss so the commit does not throw if the activity's state was already saved.
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public ActivityWebBinding getBinding() {
        return (ActivityWebBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Without extras there are no arguments to hand to the web fragment, so the activity
        // finishes at once and skips all window setup.
        if (extras == null) {
            finish();
            return;
        }
        Intrinsics.checkNotNullParameter(this, "act");
        // Transparent status bar with the content laid out behind it
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(1280);
        // setStatusBarColor only takes effect when this flag is set and the translucent-status
        // flag is cleared, which is why both calls come before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setupWebFragment(extras);
    }
}
