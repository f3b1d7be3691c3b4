package com.meta.box.ui.realname;

import android.view.View;

import shared.app.main.ui.share.ShareListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves the three share controls. Id 0 is QQ, id 1 is WeChat, id 2 is close. Any other
 * id throws a NullPointerException.
 */
public final class ShareButtonClickAction extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Object this$0;

    public ShareButtonClickAction(int i, Object obj) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        // The listener is notified before the share card is requested. It hears the tap even when
        // getShareInfo returns early.
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ShareListener shareListener = ((ShareView) this.this$0).listener;
            if (shareListener != null) {
                shareListener.onQQClick();
            }
            ((ShareView) this.this$0).getShareInfo("QQ");
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ShareListener shareListener2 = ((ShareView) this.this$0).listener;
            if (shareListener2 != null) {
                shareListener2.onWeChatClick();
            }
            ((ShareView) this.this$0).getShareInfo("WX");
            return Unit.INSTANCE;
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ShareListener shareListener3 = ((ShareView) this.this$0).listener;
            if (shareListener3 != null) {
                shareListener3.onCloseClick();
            }
            ((ShareView) this.this$0).startDismissAnim();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
