/*
 * A developer demo screen that wires each button of its view binding to a debounced click action
 * and loads no data of its own. Most buttons get a ButtonClickHandler carrying an index and this
 * fragment. The simple-dialog button gets an inner handler that builds and shows a
 * SimpleDialogFragment, and the last button gets a handler that does nothing. The binding is read
 * through a lifecycle-bound delegate keyed by the static property reference.
 */
package com.meta.box.ui.developer;

import android.view.View;
import android.widget.Button;

import com.meta.box.databinding.FragmentDemoBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.ui.listener.DialogResultHandler;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import com.common.ext.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.DialogActionHandler;

public final class DemoFragment extends BaseAccountFragment {
    /**
     * Holds the single KProperty for "binding". getBinding passes element 0 to the delegate's
     * getValue, and the static block fills the array before any binding can be read.
     */
    public static final KProperty<?>[] bindingProperties;
    /**
     * Supplies the FragmentDemoBinding through a factory built with this fragment.
     */
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DemoFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentDemoBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        bindingProperties = properties;
    }

    @Override
    public void bindClickListeners() {
        Button btnLogin = getBinding().btnLogin;
        // The indexes passed here and below must match the cases in ButtonClickHandler.invoke. An
        // index outside 0 to 7 throws when its button is clicked.
        ViewExtKt.setOnDebouncedClick(btnLogin, 0, new ButtonClickHandler(0, this), 1);
        Button btnGameDetail = getBinding().btnGameDetail;
        ViewExtKt.setOnDebouncedClick(btnGameDetail, 0, new ButtonClickHandler(1, this), 1);
        Button btnSearch = getBinding().btnSearch;
        ViewExtKt.setOnDebouncedClick(btnSearch, 0, new ButtonClickHandler(2, this), 1);
        Button btnWeb = getBinding().btnWeb;
        ViewExtKt.setOnDebouncedClick(btnWeb, 0, new ButtonClickHandler(3, this), 1);
        Button btnDialog = getBinding().btnDialog;
        ViewExtKt.setOnDebouncedClick(btnDialog, 0, new ButtonClickHandler(4, this), 1);
        Button btnSimpleDialog = getBinding().btnSimpleDialog;

        // Builds and shows a sample SimpleDialogFragment; the handlers receive this lambda instance
        final class ShowSimpleDialogHandler extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View view) {
                DemoFragment fragment = DemoFragment.this;
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);
                SimpleDialogFragment.Builder.setTitle$default(builder, "\u63d0\u793a", false, 2);
                SimpleDialogFragment.Builder.setContent$default(builder, "\u8fd9\u662f\u4e00\u4e2aSimpleDialog", false, 2);
                SimpleDialogFragment.Builder.setLeftButton$default(builder, "\u786e\u5b9a", false, false, 6);
                SimpleDialogFragment.Builder.setRightButton$default(builder, "\u5f88\u786e\u5b9a", false, false, 6);
                // Index 0 serves the left button and index 1 the right one. The overall result
                // goes to a separate DialogResultHandler.
                builder.setOnLeftClick(new DialogActionHandler(0, this));
                builder.setOnRightClick(new DialogActionHandler(1, this));
                builder.setOnResult(new DialogResultHandler(this));
                SimpleDialogFragment.Builder.show$default(builder, null, 1);
                return Unit.INSTANCE;
            }

            public ShowSimpleDialogHandler() {
                super(1);
            }
        }
        ViewExtKt.setOnDebouncedClick(btnSimpleDialog, 0, new ShowSimpleDialogHandler(), 1);
        Button btnPlayer = getBinding().btnPlayer;
        ViewExtKt.setOnDebouncedClick(btnPlayer, 0, new ButtonClickHandler(5, this), 1);
        Button btnBuildConfig = getBinding().btnBuildConfig;
        ViewExtKt.setOnDebouncedClick(btnBuildConfig, 0, new ButtonClickHandler(6, this), 1);
        Button btnPermission = getBinding().btnPermission;
        ViewExtKt.setOnDebouncedClick(btnPermission, 0, new ButtonClickHandler(7, this), 1);
        Button btnMyGameDetail = getBinding().btnMyGameDetail;
        // Clicking this button has no effect, because the shared NoOpClickHandler only returns
        // Unit.
        ViewExtKt.setOnDebouncedClick(btnMyGameDetail, 0, NoOpClickHandler.INSTANCE, 1);
    }

    @Override
    public void loadFirstData() {}

    @Override
    public FragmentDemoBinding getBinding() {
        // Reads the binding from the delegate, with this fragment as the owner and the static
        // property as the key.
        return (FragmentDemoBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public String getPageName() {
        // A fixed string, so renaming the class leaves the reported page name unchanged.
        return "DemoFragment";
    }
}
