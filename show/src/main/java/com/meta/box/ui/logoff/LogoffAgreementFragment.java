/*
 * Runs the account-logoff agreement screen. It builds its view binding lazily, renders the HTML
 * warning, and puts the agree button behind a checkbox: while the box is unticked, an overlay sits
 * over the agree text and answers taps with a toast. Tapping agree sends an analytics event, then
 * reads the current user from the injected AccountInteractor and opens one of two dialogs. A bound
 * phone leads to a final logoff confirmation; anything else leads to a prompt to bind a phone
 * first. A screen-show event is also sent on every resume.
 */
package com.meta.box.ui.logoff;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.databinding.FragmentLogoffAgreementBinding;
import com.meta.box.function.analytics.AnalyticsHelper;
import com.meta.box.ui.base.BaseAccountFragment;
import app.common.main.ui.logoff.LogoffDialogCancelAction;
import app.common.main.ui.logoff.LogoffDialogDismissAction;
import app.di.inject.ServiceLocator;
import com.common.ext.ViewExtKt;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.DialogButtonHandler;

public final class LogoffAgreementFragment extends BaseAccountFragment {
    /**
     * Holds the property reference that getBinding passes to bindingProperty.getValue. Index 0 is
     * the only entry and is filled by the static block, so it is set before any instance exists.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Resolved lazily in SYNCHRONIZED mode, so the AccountInteractor is fetched from Koin on the
     * first getValue, which happens only inside the agree click handler.
     */
    public final Lazy viewModel = ServiceLocator.inject(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AccountInteractor>() {
        @Override // kotlin.jvm.functions.Function0
        public final AccountInteractor invoke() {
            return (AccountInteractor) ServiceLocator.getKoin(LogoffAgreementFragment.this).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
    });
    /**
     * Factory that LifecycleViewBindingProperty calls to build the binding. The layout is inflated
     * with no parent and attachToRoot false, and the root is later cast to ConstraintLayout.
     */
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new Function0<FragmentLogoffAgreementBinding>() {
        @Override // kotlin.jvm.functions.Function0
        public final FragmentLogoffAgreementBinding invoke() {
            // Each lookup records its ID in missingId first, so the exception below names the first
            // view that was missing.
            View root = LogoffAgreementFragment.this.viewBindingLayoutInflater().inflate(R.layout.fragment_logoff_agreement, null, false);
            int missingId = R.id.cb_logoff_agreement_agree;
            CheckBox cbLogoffAgreementAgree = root.findViewById(R.id.cb_logoff_agreement_agree);
            if (cbLogoffAgreementAgree != null) {
                missingId = R.id.cl_logoff_agreement_title;
                ConstraintLayout clLogoffAgreementTitle = root.findViewById(R.id.cl_logoff_agreement_title);
                if (clLogoffAgreementTitle != null) {
                    missingId = R.id.iv_logoff_agreement_back;
                    ImageView ivLogoffAgreementBack = root.findViewById(R.id.iv_logoff_agreement_back);
                    if (ivLogoffAgreementBack != null) {
                        missingId = R.id.tv_apply_destroy_content;
                        TextView tvApplyDestroyContent = root.findViewById(R.id.tv_apply_destroy_content);
                        if (tvApplyDestroyContent != null) {
                            missingId = R.id.tv_apply_destroy_warn;
                            TextView tvApplyDestroyWarn = root.findViewById(R.id.tv_apply_destroy_warn);
                            if (tvApplyDestroyWarn != null) {
                                missingId = R.id.tv_logoff_agreement_agree;
                                TextView tvLogoffAgreementAgree = root.findViewById(R.id.tv_logoff_agreement_agree);
                                if (tvLogoffAgreementAgree != null) {
                                    missingId = R.id.view_logoff_agreement_agree;
                                    View viewLogoffAgreementAgree = root.findViewById(R.id.view_logoff_agreement_agree);
                                    if (viewLogoffAgreementAgree != null) {
                                        return new FragmentLogoffAgreementBinding((ConstraintLayout) root, cbLogoffAgreementAgree, clLogoffAgreementTitle, ivLogoffAgreementBack, tvApplyDestroyContent, tvApplyDestroyWarn, tvLogoffAgreementAgree, viewLogoffAgreementAgree);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the seven lookups returns null. For example, if the checkbox is
            // found but the title layout is not, missingId was last set to
            // cl_logoff_agreement_title, so that resource name appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    });

    static {
        // The name "binding" and the getter signature describe the delegated property that
        // getBinding reads through bindingProperty.
        delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(LogoffAgreementFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffAgreementBinding;", 0)};
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public FragmentLogoffAgreementBinding getBinding() {
        // Each call goes through the delegate, which is why the listeners below call getBinding()
        // when they run instead of keeping a binding captured earlier.
        return (FragmentLogoffAgreementBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public String getPageTitle() {
        // Fixed title string that this screen returns to the base fragment.
        return "账号注销-说明界面";
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void initViews() {
        TextView tvApplyDestroyWarn = getBinding().tvApplyDestroyWarn;
        Intrinsics.checkNotNullExpressionValue(tvApplyDestroyWarn, "binding.tvApplyDestroyWarn");
        // Html.fromHtml parses the markup in the string resource, so the warning shows as styled
        // text rather than raw tags.
        tvApplyDestroyWarn.setText(Html.fromHtml(getResources().getString(R.string.account_logoff_destroy_apply_warn)));
        ImageView ivLogoffAgreementBack = getBinding().ivLogoffAgreementBack;
        Intrinsics.checkNotNullExpressionValue(ivLogoffAgreementBack, "binding.ivLogoffAgreementBack");
        // The back icon pops the navigation back stack, returning to whatever destination opened
        // this screen.
        ViewExtKt.clickWithTrigger(ivLogoffAgreementBack, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                FragmentKt.findNavController(LogoffAgreementFragment.this).popBackStack();
                return Unit.INSTANCE;
            }
        }, 1);
        // Ticking enables the agree text and hides the overlay view; unticking disables the text
        // and shows the overlay again.
        getBinding().cbLogoffAgreementAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TextView tvLogoffAgreementAgree = LogoffAgreementFragment.this.getBinding().tvLogoffAgreementAgree;
                Intrinsics.checkNotNullExpressionValue(tvLogoffAgreementAgree, "binding.tvLogoffAgreementAgree");
                tvLogoffAgreementAgree.setEnabled(isChecked);
                View viewLogoffAgreementAgree = LogoffAgreementFragment.this.getBinding().viewLogoffAgreementAgree;
                Intrinsics.checkNotNullExpressionValue(viewLogoffAgreementAgree, "binding.viewLogoffAgreementAgree");
                viewLogoffAgreementAgree.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // The overlay's tap handler only shows a toast. The checkbox listener hides the overlay
        // once the box is ticked, so this toast is what the user gets while they have not agreed.
        View viewLogoffAgreementAgree = getBinding().viewLogoffAgreementAgree;
        Intrinsics.checkNotNullExpressionValue(viewLogoffAgreementAgree, "binding.viewLogoffAgreementAgree");
        ViewExtKt.clickWithTrigger(viewLogoffAgreementAgree, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view2) {
                Intrinsics.checkNotNullParameter(view2, "it");
                ViewExtKt.toast(LogoffAgreementFragment.this, R.string.logoff_agreement_uncheck);
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvLogoffAgreementAgree = getBinding().tvLogoffAgreementAgree;
        Intrinsics.checkNotNullExpressionValue(tvLogoffAgreementAgree, "binding.tvLogoffAgreementAgree");
        // Agree handler. It is reachable only after the checkbox listener has enabled the agree
        // text and removed the overlay.
        ViewExtKt.clickWithTrigger(tvLogoffAgreementAgree, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view2) {
                Intrinsics.checkNotNullParameter(view2, "it");
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsEvent clickEvent = AnalyticsHelper.LOGOFF_AGREEMENT_AGREE_CLICK;
                Intrinsics.checkNotNullParameter(clickEvent, "event");
                Analytics analytics = Analytics.INSTANCE;
                // The click event is sent before the phone check, so it is recorded on both
                // branches.
                analytics.track(clickEvent).send();
                // userInfo may hold null. The condition treats null the same as an account with no
                // bound phone, so a missing user goes to the bind-phone dialog.
                MetaUserInfo value = ((AccountInteractor) LogoffAgreementFragment.this.viewModel.getValue()).userInfo.getValue();
                if (value != null && value.getBindPhone()) {
                    // Phone is bound: ask for the final logoff confirmation
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(LogoffAgreementFragment.this);
                    // Confirmation dialog built with a title only: content is set to null and
                    // showContent to false, so no body text appears.
                    SimpleDialogFragment.Builder.setTitle$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.account_logoff_really), false, 2);
                    builder.content = null;
                    builder.showContent = false;
                    // Left button is cancel and right is confirm. The two booleans after the text
                    // differ between them; they are passed as the code gives them.
                    SimpleDialogFragment.Builder.setLeftButton$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_cancel), false, false, 2);
                    SimpleDialogFragment.Builder.setRightButton$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_confirm), false, true, 2);
                    // Cancel uses the shared LogoffDialogCancelAction instance. Confirm goes to a
                    // DialogButtonHandler built with selector 0 and this fragment.
                    builder.setOnLeftClick(LogoffDialogCancelAction.INSTANCE);
                    builder.setOnRightClick(new DialogButtonHandler(0, LogoffAgreementFragment.this));
                    SimpleDialogFragment.Builder.show$default(builder, null, 1);
                } else {
                    // No bound phone: logoff requires binding one first
                    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(LogoffAgreementFragment.this);
                    // Prompt dialog with both a title and a body explaining that a bound phone is
                    // needed.
                    SimpleDialogFragment.Builder.setTitle$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.account_logoff_dialog_title), false, 2);
                    SimpleDialogFragment.Builder.setContent$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.account_logoff_need_bind_phone), false, 2);
                    // Here the button roles are reversed compared with the confirmation dialog:
                    // the left button is "bind phone" and the right one is cancel.
                    SimpleDialogFragment.Builder.setLeftButton$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.bind_phone), false, true, 2);
                    SimpleDialogFragment.Builder.setRightButton$default(builder,
                            LogoffAgreementFragment.this.getResources().getString(R.string.dialog_cancel), false, false, 2);
                    // The bind-phone button goes to DialogButtonHandler with selector 1, and
                    // LogoffDialogDismissAction is set as the dialog's result callback.
                    builder.setOnLeftClick(new DialogButtonHandler(1, LogoffAgreementFragment.this));
                    builder.setOnResult(LogoffDialogDismissAction.INSTANCE);
                    SimpleDialogFragment.Builder.show$default(builder, null, 1);
                    // This show event is sent only on the bind-phone branch, after show$default is
                    // called. It reuses the analytics instance from the click event above.
                    AnalyticsEvent dialogEvent = AnalyticsHelper.LOGOFF_BIND_PHONE_DIALOG_SHOW;
                    Intrinsics.checkNotNullParameter(dialogEvent, "event");
                    analytics.track(dialogEvent).send();
                }
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void onReset() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // super.onResume runs first. The show event then fires on every resume, so returning to
        // this screen, for example after popping back to it, counts again.
        super.onResume();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsHelper.LOGOFF_AGREEMENT_SHOW;
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        Analytics.INSTANCE.track(analyticsEvent).send();
    }
}
