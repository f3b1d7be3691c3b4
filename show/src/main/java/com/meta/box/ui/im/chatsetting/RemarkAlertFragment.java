/*
 * Screen for editing a friend's remark. It pre-fills the text field from its navigation args,
 * sends the entered text through RemarkViewModel, and reacts to the states the view model reports
 * back. The args, the view model and the binding all come from delegates that create them on first
 * use. On success it returns the remark to the caller as a fragment result, under the key given in
 * its args, and then navigates up. Back and commit clicks reach the fragment through
 * RemarkButtonClickHandler, which calls popup for back and addFriendRemark for commit.
 */
package com.meta.box.ui.im.chatsetting;

import android.os.Bundle;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.util.NetworkMonitor;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.databinding.FragmentRemarkAlertBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class RemarkAlertFragment extends BaseFragment {

    public final static RemarkAlertFragmentCompanion Companion = new RemarkAlertFragmentCompanion(null);
    public final static String KEY_REMARK_RESULT = "remark.result";

    public static final KProperty<Object>[] delegatedProperties;

    static {
        // only the binding delegate needs its property reference
        KProperty[] properties = new KProperty[3];
        // getBinding passes slot 2 to the binding delegate, and slots 0 and 1 stay null, so the
        // index used there must match this one.
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemarkAlertFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentRemarkAlertBinding;");
        delegatedProperties = properties;
    }

    /**
     * The Bundle is parsed only when getArgs is first called. A fragment without arguments fails
     * at that point, not at construction.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(RemarkAlertFragmentArgs.class), new FragmentArgumentsProvider(this));


    /**
     * The view model is looked up through Koin on the first getViewmodel call, with synchronized
     * initialization. ViewModelResolver receives this fragment as the store owner.
     */
    private final Lazy viewmodelDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this, null, null));


    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));


    @Override
    public void init() {
        getBinding().titleBar.setOnBackClickedListener(new RemarkButtonClickHandler(0, this));
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_remark_page));
        RemarkAlertFragmentArgs args = getArgs();
        // Falls back to the user name when the stored remark is empty or only whitespace; for
        // example, a remark of two spaces pre-fills the user name instead.
        String remark = StringsKt.isBlank(args.getRemark()) ? args.getUserName() : args.getRemark();
        getBinding().etRemarlk.setText(remark);
        AppCompatTextView tvCommit = getBinding().tvCommit;
        Intrinsics.checkNotNullExpressionValue(tvCommit, "binding.tvCommit");
        // Commit clicks run addFriendRemark through handler type 1, which is the same path the
        // view model request starts from.
        CoroutineUtils.setThrottledClickListener(tvCommit, 0, new RemarkButtonClickHandler(1, this), 1);
        // Remark states are observed with the view's lifecycle owner, not the fragment's, so the
        // observer is tied to the current view.
        LifecycleCallback<Function1<RemarkViewModel.RemarkState, Unit>> remarkCallback = getViewmodel().getRemarkCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        final class RemarkResultObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                RemarkViewModel.RemarkState state = (RemarkViewModel.RemarkState) value;
                Intrinsics.checkNotNullParameter(state, "it");
                LoadingView lv = RemarkAlertFragment.this.getBinding().lv;
                Intrinsics.checkNotNullExpressionValue(lv, "binding.lv");
                // Every state first runs this hide call on the loading view. The loading branch
                // below then calls showLoading on the same view.
                CoroutineUtils.setVisible(lv, false, false, 2);
                // Branches on the state's ordinal: 0 is the loading path, 1 shows the state's
                // error message as a toast, and 2 is success. Any other ordinal only runs the hide
                // call above.
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            CoroutineUtils.showToast(RemarkAlertFragment.this, "成功");
                            RemarkAlertFragment fragment = RemarkAlertFragment.this;
                            // The result goes to the key chosen by the caller in the args, so the
                            // caller's listener has to register that same key to receive the
                            // remark.
                            String remarkResultKey = fragment.getArgs().getRemarkResultKey();
                            Bundle bundle = new Bundle();
                            // This literal equals KEY_REMARK_RESULT, and readers that use the
                            // constant depend on the two staying the same.
                            bundle.putString("remark.result", state.getRemark());
                            androidx.fragment.app.FragmentKt.setFragmentResult(fragment, remarkResultKey, bundle);
                            // Navigates up only after the result is set, so the caller receives
                            // the remark before this screen leaves.
                            RemarkAlertFragment.this.popup();
                        }
                    } else {
                        CoroutineUtils.showToast(RemarkAlertFragment.this, state.getErrorMessage());
                    }
                } else {
                    LoadingView loadingView = RemarkAlertFragment.this.getBinding().lv;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.lv");
                    CoroutineUtils.setVisible(loadingView, false, false, 3);
                    RemarkAlertFragment.this.getBinding().lv.showLoading(false);
                }
                return Unit.INSTANCE;
            }

            RemarkResultObserver() {
                super(1);
            }
        }
        remarkCallback.observe(viewLifecycleOwner, new RemarkResultObserver());
    }


    private final RemarkViewModel getViewmodel() {
        return (RemarkViewModel) viewmodelDelegate.getValue();
    }


    /**
     * Goes up one destination in the navigation graph. Both the back button and the success path
     * use it.
     */
    final void popup() {
        FragmentKt.findNavController(this).navigateUp();
    }


    private final RemarkAlertFragmentArgs getArgs() {
        return (RemarkAlertFragmentArgs) argsDelegate.getValue();
    }


    @Override
    public FragmentRemarkAlertBinding getBinding() {
        // Reads the binding through the delegate using the property reference in slot 2.
        return (FragmentRemarkAlertBinding) bindingDelegate.getValue(this, delegatedProperties[2]);
    }


    /**
     * Checks the network first, then rejects empty or whitespace-only text with a toast, and only
     * then calls the view model. No loading state is set here; the view model's callback drives
     * it.
     */
    final void addFriendRemark() {
        if (!NetworkMonitor.AuthState.isNetworkAvailable()) {
            CoroutineUtils.showToastRes(this, R.string.net_unavailable);
            return;
        }
        Editable text = getBinding().etRemarlk.getText();
        // 1 means the text is missing or blank; for example, null or "   " both give 1 and stop
        // here.
        int isBlank = text != null && !StringsKt.isBlank(text) ? 0 : 1;
        if (isBlank != 0) {
            CoroutineUtils.showToastRes(this, R.string.friend_remark_empty);
            return;
        }
        // Sends the uuid from the args and the field's text as typed, without trimming; for
        // example, " hi " is sent with its spaces.
        getViewmodel().addFriendRemark(getArgs().getUuid(), String.valueOf(getBinding().etRemarlk.getText()));
    }

    @Override
    public String getFragmentName() {
        return "好友备注页面";
    }

    @Override
    public void loadFirstData() {
    }

    public static final class RemarkAlertFragmentCompanion {
        public RemarkAlertFragmentCompanion(DefaultConstructorMarker marker) {
        }
    }
}
