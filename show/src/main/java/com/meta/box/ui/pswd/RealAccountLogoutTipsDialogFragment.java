/*
 * Shows a dialog at the bottom of the screen with the current user's nickname and account number
 * and asks whether to log out. AccountInteractor comes lazily from Koin, and the view binding
 * comes through a lifecycle-bound property. init fills the two text views from the interactor's
 * user info and attaches debounced clicks to ButtonClickListener, which sends the answer back as a
 * fragment result under TAG. Outside taps and the back key do not close the dialog, so the user
 * must press one of its two buttons.
 */
package com.meta.box.ui.pswd;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogRealAccountLogoutTipsBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RealAccountLogoutTipsDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * The same string is the fragment result key and, written as a literal, the bundle key in
     * ButtonClickListener.
     */
    public static final String TAG = "real_account_logout_tips_dialog";

    // Property metadata handed to the binding delegate
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RealAccountLogoutTipsDialogFragment.class), "binding",
                    "getBinding()Lcom/meta/box/databinding/DialogRealAccountLogoutTipsBinding;")};

    /**
     * SYNCHRONIZED mode runs the container lookup once, even if several threads read the
     * interactor first.
     */
    private final Lazy accountInteractorDelegate = kotlin.LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new AccountInteractorProvider(this, null, null));

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    private final LifecycleViewBindingProperty<RealAccountLogoutTipsDialogFragment, DialogRealAccountLogoutTipsBinding> bindingDelegate = new LifecycleViewBindingProperty<>(
            new BindingInflater(this));

    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
        // The show event is tracked only after super.show returns, so a call that throws records
        // no event.
        Analytics.INSTANCE.track(AnalyticsEvents.REAL_ACCOUNT_LOGOUT_TIPS_SHOW).send();
    }

    @Override
    public DialogRealAccountLogoutTipsBinding getBinding() {
        // Index 0 holds the metadata of the binding property, which the delegate is given.
        return this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void init() {
        TextView tvNickName = getBinding().tvNickName;
        MetaUserInfo value = getAccountInteractor().userInfo.getValue();
        String str = "";
        String nickname;
        // A missing user or missing nickname shows an empty name instead of null.
        if (value == null || (nickname = value.getNickname()) == null) {
            nickname = str;
        }
        tvNickName.setText("昵称：" + nickname);
        TextView tvMetaNumber = getBinding().tvMetaNumber;
        MetaUserInfo value1 = getAccountInteractor().userInfo.getValue();
        String metaNumber;
        // str is still empty here, so a missing user or account number leaves the account field
        // blank.
        if (value1 != null && (metaNumber = value1.getMetaNumber()) != null) {
            str = metaNumber;
        }
        tvMetaNumber.setText("账号：" + str);
        TextView tvLogout = getBinding().tvLogout;
        // Id 0 selects the logout branch; the close icon below uses id 1.
        CoroutineUtils.setOnDebouncedClickListener(tvLogout, 0, new ButtonClickListener(0, this), 1);
        ImageView ivClose = getBinding().ivClose;
        CoroutineUtils.setOnDebouncedClickListener(ivClose, 0, new ButtonClickListener(1, this), 1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
