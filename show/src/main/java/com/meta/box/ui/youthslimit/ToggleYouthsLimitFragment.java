/*
 * Shows whether youths mode is on, using the cached status from a CommentService, and sets the
 * toggle label and subtitle to match. The change-password entry is visible only when the mode is
 * on. Three click handlers (change password, toggle and back) go to one
 * ToggleYouthsLimitClickAction class with codes 0, 1 and 2. The service is resolved lazily from
 * the global Koin container on first use. The view binding is inflated lazily through a
 * lifecycle-bound property.
 */
package com.meta.box.ui.youthslimit;

import android.widget.ImageView;
import android.widget.TextView;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.databinding.FragmentToggleYouthsLimitBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;
import app.di.inject.ServiceLocator;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.view.View;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ToggleYouthsLimitFragment extends BaseAccountFragment {
    /**
     * Holds a reflective reference to the binding property, which getBinding passes to the
     * delegate as its property key.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    /**
     * Not resolved at construction; the first getValue, in setupViews, runs ManagerProvider.
     */
    public final Lazy youthsManager = ServiceLocator.lazy(ManagerProvider.INSTANCE);
    public final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(ToggleYouthsLimitFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentToggleYouthsLimitBinding;", 0);
        properties[0] = Reflection.property1(bindingReference);
        DELEGATED_PROPERTIES = properties;
    }

    @Override
    public void setupViews() {
        // The status is read once, so the texts and visibility reflect the state at setup time and
        // stay that way until setupViews runs again.
        boolean isOpen = ((CommentService) youthsManager.getValue()).getYouthsStatus().cache();
        // When the mode is on, the toggle shows the close string and the subtitle shows the
        // open-state string; otherwise the toggle shows the open string and the subtitle shows the
        // not-open string.
        if (isOpen) {
            TextView toggleView = getBinding().tvToggleYouthsLimit;
            toggleView.setText(getString(R.string.youths_pattern_close_title));
            TextView subTitleView = getBinding().tvSubTitle;
            subTitleView.setText(getString(R.string.youths_pattern_open_title));
        } else {
            TextView toggleView = getBinding().tvToggleYouthsLimit;
            toggleView.setText(getString(R.string.youths_pattern_open_desc));
            TextView subTitleView = getBinding().tvSubTitle;
            subTitleView.setText(getString(R.string.youths_pattern_un_open_title));
        }
        TextView changePassword = getBinding().changePassword;
        ViewExtKt.visibleOrGone(changePassword, isOpen);
        TextView changePasswordClick = getBinding().changePassword;
        // The three handlers share one action class and differ only in the code passed with this
        // fragment: 0 here, 1 for the toggle and 2 for back.
        ViewExtKt.clickWithTrigger(changePasswordClick, 0, new ToggleYouthsLimitClickAction(0, this), 1);
        TextView toggleView = getBinding().tvToggleYouthsLimit;
        ViewExtKt.clickWithTrigger(toggleView, 0, new ToggleYouthsLimitClickAction(1, this), 1);
        ImageView imgBack = getBinding().imgBack;
        ViewExtKt.clickWithTrigger(imgBack, 0, new ToggleYouthsLimitClickAction(2, this), 1);
    }

    @Override
    public void initData() {}

    @Override
    public FragmentToggleYouthsLimitBinding getBinding() {
        // The first call inflates the layout through BindingInflater; later calls return the
        // stored binding.
        return (FragmentToggleYouthsLimitBinding) binding.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public String getPageTitle() {
        return "青少年模式管理页面";
    }

    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost owner;

        @Override
        public Object invoke() {
            // Inflated without a parent, so the root's layout params are not resolved against any
            // container here.
            View view = owner.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.fragment_toggle_youths_limit, null, false);
            return FragmentToggleYouthsLimitBinding.bind(view);
        }

        public BindingInflater(ViewBindingHost owner) {
            super(0);
            this.owner = owner;
        }
    }

    public static final class ManagerProvider extends Lambda implements Function0 {
        public static final ManagerProvider INSTANCE = new ManagerProvider();

        @Override
        public Object invoke() {
            // getOrNull yields null when Koin has not been started, and the lookup fails with an
            // IllegalStateException rather than returning null.
            org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            // Fetched with no qualifier and no parameters, so whatever the container binds to
            // CommentService is returned.
            return (CommentService) koinApplication.get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }

        public ManagerProvider() {
            super(0);
        }
    }
}
