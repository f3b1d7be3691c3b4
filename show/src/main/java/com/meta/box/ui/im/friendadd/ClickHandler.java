/*
 * Handles the clicks of UserInfoDialog's three buttons in one Function1 class, choosing the
 * behaviour by the index given at construction: 0 navigates up, 1 opens a conversation, and 2
 * navigates up and then opens the friend-apply screen. Every branch casts the owner to
 * UserInfoDialog, so the owner must be one, and the argument must be a non-null View.
 */
package com.meta.box.ui.im.friendadd;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.base.DataResult;
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickHandler extends Lambda implements Function1 {
    public final int index;
    public final Object owner;

    public ClickHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            FragmentKt.findNavController((UserInfoDialog) this.owner).navigateUp();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ((UserInfoDialog) this.owner).toChatting();
            return Unit.INSTANCE;
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            FragmentKt.findNavController((UserInfoDialog) this.owner).navigateUp();
            // Reads whatever friend info the view model holds right now. Before a load finishes,
            // or when the load produced no data, this is null and the defaults below apply.
            DataResult dataResult = (DataResult) ((UserInfoDialog) this.owner).getVm().getFriendInfoLiveData().getValue();
            FriendInfo data = dataResult == null ? null : (FriendInfo) dataResult.getData();
            UserInfoDialog dialog = (UserInfoDialog) this.owner;
            String avatar;
            // Missing avatar, name or meta number become empty strings, because the apply
            // arguments reject nulls.
            if (data == null || (avatar = data.getAvatar()) == null) {
                avatar = "";
            }
            String name;
            if (data == null || (name = data.getName()) == null) {
                name = "";
            }
            String metaNumber;
            if (data == null || (metaNumber = data.getMetaNumber()) == null) {
                metaNumber = "";
            }
            String uuid = null;
            if (data != null) {
                uuid = data.getUuid();
            }
            // The uuid falls back to the one the dialog was opened with, so the apply screen still
            // gets a target when no info has loaded.
            if (uuid == null) {
                uuid = ((UserInfoDialog) this.owner).getArgs().getUuid();
            }
            Intrinsics.checkNotNullParameter(dialog, "fragment");
            Intrinsics.checkNotNullParameter(avatar, "avator");
            Intrinsics.checkNotNullParameter(name, "userName");
            Intrinsics.checkNotNullParameter(metaNumber, "metaNumber");
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            Intrinsics.checkNotNullParameter("", "gamePackageName");
            // This navigation runs on the same controller right after navigateUp. gamePackageName
            // is always empty here.
            FragmentKt.findNavController(dialog).navigate(R.id.applyFriend, new FriendApplyFragmentArgs(avatar, name, metaNumber, uuid, "").toBundle());
            return Unit.INSTANCE;
        } else {
            // Any index other than 0, 1 or 2 throws a NullPointerException.
            throw null;
        }
    }
}
