/*
 * A notice dialog whose binding comes from NoticeBindingFactory through a lifecycle-bound
 * delegate, and which answers DemoFragment by posting a fragment result.
 */
package com.meta.box.ui.developer;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import com.meta.box.databinding.DialogFragmentNoticeBinding;
import com.meta.box.ui.base.BaseBindingDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import com.common.ext.ViewExtKt;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DemoNoticeDialogFragment extends BaseBindingDialogFragment {
    public static final KProperty<?>[] bindingProperties;
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new NoticeBindingFactory(this));

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DemoNoticeDialogFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogFragmentNoticeBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        bindingProperties = properties;
    }

    @Override
    public ViewBinding getBinding() {
        // The declared type is ViewBinding, but the value returned is the notice binding cast from
        // the delegate.
        return (DialogFragmentNoticeBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public void sendYesResult() {
        // Posts {"result": "yes"} under "areyouok", the key DemoFragment listens on after opening
        // this dialog.
        ViewExtKt.setFragmentResult(this, "areyouok", BundleKt.bundleOf(new Pair<>("result", "yes")));
    }

    @Override
    public void initData() {}
}
