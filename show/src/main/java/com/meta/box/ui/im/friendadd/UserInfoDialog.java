/*
 * Shows another user's avatar, name and number in a dialog with close, chat and add-friend
 * buttons, driven by the uuid in its navigation arguments. loadFirstData asks FriendInfoViewModel
 * to load that user's info, and the observer registered in init passes each result to
 * onFriendInfoLoaded, which fills the views and lets updateBtnView pick the button states. The
 * view model, the AccountInteractor and the args are each created lazily on first use. Comparing
 * the args uuid with the logged-in user's uuid decides whether the viewer is looking at their own
 * profile, and ClickHandler calls back into getArgs, getVm and toChatting.
 */
package com.meta.box.ui.im.friendadd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.interactor.AccountInteractor;
import com.bumptech.glide.Glide;
import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogUserInfoBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserInfoDialog extends BaseDialogFragment {
    /**
     * Index 0 holds the binding property reference that getBinding passes to the binding delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    private final Lazy vmDelegate;
    private final Lazy accountInteractorDelegate;
    private final NavArgsLazy argsDelegate;

    static {
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoDialog.class), "binding", "getBinding()Lcom/meta/box/databinding/DialogUserInfoBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public UserInfoDialog() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        vmDelegate = CoroutineUtils.lazy(mode, new FriendInfoViewModelInitializer(this, null, null));
        accountInteractorDelegate = CoroutineUtils.lazy(mode, new AccountInteractorInitializer(this, null, null));
        argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UserInfoDialogArgs.class), new ArgumentsProducer(this));
    }

    final UserInfoDialogArgs getArgs() {
        return (UserInfoDialogArgs) this.argsDelegate.getValue();
    }

    final FriendInfoViewModel getVm() {
        return (FriendInfoViewModel) this.vmDelegate.getValue();
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    /**
     * Opens the conversation with the uuid from the args. The display name comes from loaded info
     * and is null if nothing has loaded yet.
     */
    final void toChatting() {
        DataResult dataResult = (DataResult) getVm().getFriendInfoLiveData().getValue();
        String name = null;
        FriendInfo info = dataResult == null ? null : (FriendInfo) dataResult.getData();
        String uuid = getArgs().getUuid();
        if (info != null) {
            name = info.getName();
        }
        Intrinsics.checkNotNullParameter(this, "fragment");
        Intrinsics.checkNotNullParameter(uuid, "otherUid");
        FragmentKt.findNavController(this).navigate(R.id.conversation_fragment, new ConversationFragmentArgs(uuid, name).toBundle());
    }

    /**
     * Example: a mutual friend opened with showChatting true shows tvChatting and hides tvApply. A
     * non-friend seen by a logged-in viewer gets an enabled add-friend button. One's own profile
     * leaves tvApply INVISIBLE and disabled. A logged-out viewer sees the login prompt text on a
     * disabled button.
     */
    private final void updateBtnView(FriendInfo friendInfo) {
        String uuid = getArgs().getUuid();
        MetaUserInfo value = getAccountInteractor().userInfoLiveData.getValue();
        boolean canChat = false;
        // areEqual treats two nulls as equal, so with no user info the viewer counts as self only
        // if the args uuid is null too.
        boolean isSelf = Intrinsics.areEqual(uuid, value == null ? null : value.getUuid());
        boolean isLogin = getAccountInteractor().isLogin();
        boolean enabled = true;
        if (Intrinsics.areEqual(friendInfo.getBothFriend(), Boolean.TRUE) && getArgs().getShowChatting()) {
            canChat = true;
        }
        View tvChatting = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(tvChatting, "binding.tvChatting");
        tvChatting.setVisibility(canChat ? View.VISIBLE : View.GONE);
        TextView tvApply = getBinding().tvApply;
        View chattingView = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(chattingView, "binding.tvChatting");
        // tvChatting's visibility is set first and then read here, so the two buttons never show
        // together. INVISIBLE rather than GONE keeps tvApply's space in the layout on one's own
        // profile.
        tvApply.setVisibility(chattingView.getVisibility() == View.VISIBLE ? View.GONE : isSelf ? View.INVISIBLE : View.VISIBLE);
        TextView applyView = getBinding().tvApply;
        if (!isLogin || isSelf) {
            enabled = false;
        }
        applyView.setEnabled(enabled);
        getBinding().tvApply.setText(getString(isLogin ? R.string.add_friend_simple : R.string.login_for_add_friend));
    }

    @Override
    public int windowWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Converts 236 dp to pixels, rounded: at density 2.0, 472 + 0.5 = 472.5 truncates to 472;
        // at density 1.5, 354.5 truncates to 354.
        return (int) ((236.0f * displayMetrics.density) + 0.5f);
    }

    @Override
    public int gravity() {
        return 17;
    }

    @Override
    public DialogUserInfoBinding getBinding() {
        return (DialogUserInfoBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void init() {
        // Uses the same self check as updateBtnView, so the apply button is already hidden on
        // one's own profile while the info loads.
        String uuid = getArgs().getUuid();
        MetaUserInfo value = getAccountInteractor().userInfoLiveData.getValue();
        boolean isSelf = false;
        if (Intrinsics.areEqual(uuid, value == null ? null : value.getUuid())) {
            isSelf = true;
        }
        getBinding().tvApply.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        AppCompatImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        // Each button gets a throttled click listener whose ClickHandler index selects its action.
        CoroutineUtils.setThrottledClickListener(ivClose, 0, new ClickHandler(0, this), 1);
        TextView tvChatting = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(tvChatting, "binding.tvChatting");
        CoroutineUtils.setThrottledClickListener(tvChatting, 0, new ClickHandler(1, this), 1);
        TextView tvApply = getBinding().tvApply;
        Intrinsics.checkNotNullExpressionValue(tvApply, "binding.tvApply");
        CoroutineUtils.setThrottledClickListener(tvApply, 0, new ClickHandler(2, this), 1);
        UserInfoDialog dialog = this;
        // Observing with the view lifecycle owner ties the observer to the dialog's view, so
        // results are not delivered once that view is destroyed.
        getVm().getFriendInfoLiveData().observe(getViewLifecycleOwner(), result -> onFriendInfoLoaded(dialog, result));
    }

    private static final void onFriendInfoLoaded(UserInfoDialog userInfoDialog, DataResult dataResult) {
        Intrinsics.checkNotNullParameter(userInfoDialog, "this$0");
        // A failed result, or one without data, only shows a toast and leaves the views as init
        // set them.
        if (!dataResult.isSuccess() || dataResult.getData() == null) {
            CoroutineUtils.showToast(userInfoDialog, R.string.failed_to_load_user_info);
            return;
        }
        FriendInfo friendInfo = (FriendInfo) dataResult.getData();
        userInfoDialog.updateBtnView(friendInfo);
        Glide.with(userInfoDialog).load(friendInfo.getAvatar()).into(userInfoDialog.getBinding().ivUserAvatar);
        userInfoDialog.getBinding().tvUserName.setText(friendInfo.getName());
        TextView tvMetaNumber = userInfoDialog.getBinding().tvMetaNumber;
        String string = userInfoDialog.getString(R.string.my_233_number_formatted);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_233_number_formatted)");
        // The meta number is the single argument to the formatted resource string.
        String format = String.format(string, Arrays.copyOf(new Object[]{friendInfo.getMetaNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        tvMetaNumber.setText(format);
    }

    @Override
    public void loadFirstData() {
        // The result of this load reaches onFriendInfoLoaded through the observer registered in
        // init.
        getVm().loadFriendInfo(getArgs().getUuid());
    }
}
