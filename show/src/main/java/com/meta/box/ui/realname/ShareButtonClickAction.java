/*
 * Click handler for ShareView's three controls, with id choosing the action: 0 for the QQ row, 1
 * for the WX row, 2 for the close icon. Each branch first notifies the view's listener, if there
 * is one, then acts on the view itself.
 */
package com.meta.box.ui.realname;

import android.view.View;

import shared.app.main.ui.share.ShareListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareButtonClickAction extends Lambda implements Function1 {
    public final int id;
    public final Object shareView;

    public ShareButtonClickAction(int id, Object shareView) {
        super(1);
        this.id = id;
        this.shareView = shareView;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.id;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            // listener is null before setListener and after the view leaves the window, so the
            // notice is skipped then.
            ShareListener shareListener = ((ShareView) this.shareView).listener;
            if (shareListener != null) {
                shareListener.onQQClick();
            }
            ((ShareView) this.shareView).getShareInfo("QQ");
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            ShareListener shareListener = ((ShareView) this.shareView).listener;
            if (shareListener != null) {
                shareListener.onWeChatClick();
            }
            ((ShareView) this.shareView).getShareInfo("WX");
            return Unit.INSTANCE;
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            ShareListener shareListener = ((ShareView) this.shareView).listener;
            if (shareListener != null) {
                shareListener.onCloseClick();
            }
            ((ShareView) this.shareView).startDismissAnim();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
