package com.meta.box.ui.im.friendadd;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.function.mgs.GameRoomJoiner;
import shared.app.core.feature.scan.QrScanLauncher;
import com.meta.box.util.NetworkMonitor;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo;
import com.meta.biz.mgs.data.model.MgsGameShareInfo;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.FragmentAddFriendBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.lifecycle.ViewModelStoreOwner;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import kotlin.Pair;
import com.meta.box.util.binding.ViewBindingHost;
/**
 * Screen for adding friends: shows the user's own number, copies it, opens search, shows the
 * user's QR code and scans others' codes. Scan, QR and UUID results come back through the view
 * model callbacks wired in initData.
 */
public final class AddFriendFragment extends BaseFragment {
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Resolved on first use and then reused. SYNCHRONIZED makes the first read from any thread
     * create only one instance.
     */
    private final Lazy accountInteractorDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AccountInteractorProvider(this, null, null));
    private final Lazy viewModelDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProvider(this, null, null));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    static {
        // Only slot 2 is filled. getBinding reads delegatedProperties[2], so the index here and
        // there must stay the same.
        KProperty[] kPVarArr = new KProperty[3];
        PropertyReference1Impl rVar = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddFriendFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentAddFriendBinding;");
        kPVarArr[2] = rVar;
        delegatedProperties = kPVarArr;
    }

    /**
     * Copies the text even when it is null, as happens when no user info is loaded.
     */
    final void copy233Number(String number) {
        Object clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", number);
        // If the clipboard service is missing, nothing is copied, but the toast below still
        // appears.
        if (clipboard != null) {
            ((ClipboardManager) clipboard).setPrimaryClip(clip);
        }
        CoroutineUtils.showToast(this, R.string.friends_already_copy_233_number);
    }

    final void doScanQrCode() {
        QrScanLauncher qrScanLauncher = QrScanLauncher.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        // This request key must equal the key passed to setFragmentResultListener in initView, or
        // the scan result is never delivered.
        qrScanLauncher.launch(requireActivity, this, "key_request_scan_qrcode.from.add.friend", null, null, null);
    }

    final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    /**
     * Checks the network first so the view model is never asked for a QR code while offline; the
     * user gets a toast instead.
     */
    final void getQrCodeUrl() {
        if (!NetworkMonitor.INSTANCE.isAvailable()) {
            CoroutineUtils.showToast(this, R.string.net_unavailable);
        } else {
            getViewModel().getQrCodeUrl(true);
        }
    }

    private final AddFriendViewModel getViewModel() {
        return (AddFriendViewModel) this.viewModelDelegate.getValue();
    }

    private final void initData() {
        LifecycleCallback<Function1<Boolean, Unit>> qrCodeCallback = getViewModel().getQrCodeCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class OnQrCodeResult extends Lambda implements Function1 {
            @Override
            public Object invoke(Object success) {
                // A null value here would throw while unboxing. Only true opens the dialog.
                if (!(Boolean) success) {
                    CoroutineUtils.showToast(AddFriendFragment.this, R.string.get_qr_code_failed);
                } else {
                    Fragment fragment = AddFriendFragment.this;
                    BaseDialogFragment dialog = new QrCodeDialog();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    dialog.show(childFragmentManager, "qrCode");
                }
                return Unit.INSTANCE;
            }

            public OnQrCodeResult() {
                super(1);
            }
        }
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the callbacks never touch a stale binding.
        qrCodeCallback.observe(viewLifecycleOwner, new OnQrCodeResult());
        LifecycleCallback uuidParseCallback = getViewModel().getUuidParseCallback();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class OnUuidParsed extends Lambda implements Function1 {
            @Override
            public Object invoke(Object dataResult) {
                DataResult result = (DataResult) dataResult;
                // A success with null data counts as a failure and shows the result message.
                if (result.isSuccess() && result.getData() != null) {
                    AddFriendFragment fragment = AddFriendFragment.this;
                    String uuid = (String) result.getData();
                    // The parsed UUID opens the user info dialog. The second argument is always
                    // true from this screen.
                    FragmentKt.findNavController(fragment)
                            .navigate(R.id.dialog_user_info, new UserInfoDialogArgs(uuid, true).toBundle());
                } else {
                    CoroutineUtils.showToastMessage(AddFriendFragment.this, result.getMessage());
                }
                return Unit.INSTANCE;
            }

            public OnUuidParsed() {
                super(1);
            }
        }
        uuidParseCallback.observe(viewLifecycleOwner2, new OnUuidParsed());
        LifecycleCallback joinRoomCallback = getViewModel().getJoinRoomCallback();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class OnJoinRoomResult extends Lambda implements Function1 {
            @Override
            public Object invoke(Object dataResult) {
                DataResult result = (DataResult) dataResult;
                if (result.isSuccess() && result.getData() != null) {
                    MgsGameShareInfo content = ((MgsGameShareResult) result.getData()).getContent();
                    GameRoomJoiner joiner = GameRoomJoiner.INSTANCE;
                    AddFriendFragment fragment = AddFriendFragment.this;
                    String packageName;
                    // With no content or no package name, an empty string is passed. The same
                    // applies to the game id below.
                    if (content == null || (packageName = content.getPackageName()) == null) {
                        packageName = "";
                    }
                    String gameId;
                    if (content == null || (gameId = content.getGameId()) == null) {
                        gameId = "";
                    }
                    // The room id and room show number are null when content is null.
                    MgsBriefRoomInfo info = new MgsBriefRoomInfo(0, content == null ? null : content.getRoomIdFromCp(), 0, null,
                            content == null ? null : content.getRoomShowNum(), 0, null);
                    // "source_scan" marks the join as coming from a QR scan.
                    joiner.joinRoom(fragment, packageName, gameId, info, "source_scan", 0);
                } else {
                    CoroutineUtils.showToastMessage(AddFriendFragment.this, result.getMessage());
                }
                return Unit.INSTANCE;
            }

            public OnJoinRoomResult() {
                super(1);
            }
        }
        joinRoomCallback.observe(viewLifecycleOwner3, new OnJoinRoomResult());
    }

    private final void initView() {
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_add_title));
        getBinding().titleBar.setOnBackClickedListener(new ClickAction(0, this));
        TextView tv233Count = getBinding().tv233Count;
        String string = getString(R.string.my_233_number_formatted);
        Object[] objArr = new Object[1];
        // userInfo may hold null before the account is loaded. Then null is passed into the
        // format.
        MetaUserInfo metaUserInfo = getAccountInteractor().userInfo.getValue();
        objArr[0] = metaUserInfo != null ? metaUserInfo.getMetaNumber() : null;
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        tv233Count.setText(format);
        View viewSearchBg = getBinding().viewSearchBg;
        // Each of these listeners is throttled to damp repeated taps.
        CoroutineUtils.setThrottledClickListener(viewSearchBg, 0, new ClickAction(1, this), 1);
        View viewCopy = getBinding().viewCopy;
        CoroutineUtils.setThrottledClickListener(viewCopy, 0, new ClickAction(2, this), 1);
        TextView tvQrCode = getBinding().tvQrCode;
        CoroutineUtils.setThrottledClickListener(tvQrCode, 0, new ClickAction(3, this), 1);
        TextView tvScan = getBinding().tvScan;
        CoroutineUtils.setThrottledClickListener(tvScan, 0, new ClickAction(4, this), 1);
        final class OnScanResult extends Lambda implements Function2 {
            @Override
            public Object invoke(Object requestKey, Object result) {
                Bundle bundle = (Bundle) result;
                // A bundle without "scan.result" yields null, and the scan is then ignored.
                String scanResult = bundle.getString("scan.result", null);
                if (scanResult != null) {
                    AddFriendFragment.this.getViewModel().dispatchQRCodeFunc(scanResult);
                }
                return Unit.INSTANCE;
            }

            public OnScanResult() {
                super(2);
            }
        }
        // The request key matches the one in doScanQrCode. The listener is registered on this
        // fragment because doScanQrCode passes this fragment to the launcher.
        androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "key_request_scan_qrcode.from.add.friend", new OnScanResult());
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void init() {
        // Runs when BaseFragment calls init. Both steps use the binding and the view lifecycle
        // owner, so the view must already exist.
        initView();
        initData();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public FragmentAddFriendBinding getBinding() {
        // The index is 2 because that is the slot filled in the static block.
        return (FragmentAddFriendBinding) this.bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return "加好友/群页面";
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
    }

    /**
     * Resolves AccountInteractor when the fragment's lazy delegate is first read.
     */
    public static final class AccountInteractorProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }

        /**
         * The qualifier and parameters are not kept. The lookup always passes null for both.
         */
        public AccountInteractorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }
    }

    /**
     * Resolves AddFriendViewModel for the fragment the first time its viewModel delegate is read.
     */
    public static final class ViewModelProvider extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        @Override
        public Object invoke() {
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), null);
        }

        /**
         * The qualifier and parameters are dropped. Null is passed in their place.
         */
        public ViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Click handler shared by the views of {@link AddFriendFragment}:
     * 0 back, 1 search, 2 copy number, 3 show QR code, 4 scan QR code.
     */
    public static final class ClickAction extends Lambda implements Function1 {
        /**
         * Fixed at construction. Only codes 0 to 4 are handled.
         */
        public final int action;
        /**
         * For every handled action this is cast to AddFriendFragment, so a different type would fail
         * with ClassCastException.
         */
        public final Object target;

        @Override
        public final Object invoke(Object clicked) {
            switch (action) {
                case 0: {
                    FragmentKt.findNavController((AddFriendFragment) target).navigateUp();
                    return Unit.INSTANCE;
                }
                case 1: {
                    AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_SEARCH_CLICK;
                    Pair[] pairs = new Pair[1];
                    // All three analytics events send the same "version" value of 2.
                    Integer version = 2;
                    pairs[0] = new Pair<>("version", version);
                    AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                    // The loop bound must match the length of the pairs array above.
                    for (int index = 0; index < 1; index++) {
                        Pair pair = pairs[index];
                        builder.put((String) pair.getFirst(), pair.getSecond());
                    }
                    builder.send();
                    AddFriendFragment fragment = (AddFriendFragment) target;
                    FragmentKt.findNavController(fragment).navigate(R.id.searchFriend);
                    return Unit.INSTANCE;
                }
                case 2: {
                    AddFriendFragment fragment = (AddFriendFragment) target;
                    MetaUserInfo value = fragment.getAccountInteractor().userInfo.getValue();
                    // If user info is not loaded yet, null is copied.
                    fragment.copy233Number(value != null ? value.getMetaNumber() : null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_QR_CODE_CLICK;
                    Pair[] pairs = new Pair[1];
                    Integer version = 2;
                    pairs[0] = new Pair<>("version", version);
                    AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                    for (int index = 0; index < 1; index++) {
                        Pair pair = pairs[index];
                        builder.put((String) pair.getFirst(), pair.getSecond());
                    }
                    builder.send();
                    ((AddFriendFragment) target).getQrCodeUrl();
                    return Unit.INSTANCE;
                }
                case 4: {
                    AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_SCAN_CLICK;
                    Pair[] pairs = new Pair[1];
                    Integer version = 2;
                    pairs[0] = new Pair<>("version", version);
                    AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                    for (int index = 0; index < 1; index++) {
                        Pair pair = pairs[index];
                        builder.put((String) pair.getFirst(), pair.getSecond());
                    }
                    builder.send();
                    ((AddFriendFragment) target).doScanQrCode();
                    return Unit.INSTANCE;
                }
                default:
                    // Any unknown action code throws NullPointerException here.
                    throw null;
            }
        }

        public ClickAction(int action, Object target) {
            super(1);
            this.action = action;
            this.target = target;
        }
    }

    /**
     * Supplies the binding for the fragment's binding property. Each call inflates a new
     * FragmentAddFriendBinding.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost provider;

        @Override
        public Object invoke() {
            return FragmentAddFriendBinding.inflate(provider.viewBindingLayoutInflater());
        }

        /**
         * The provider is the fragment itself, so its layout inflater is used.
         */
        public BindingInflater(ViewBindingHost provider) {
            super(0);
            this.provider = provider;
        }
    }
}
