/*
 * Routes the remark screen's clicks to its fragment. The type fixed at construction picks the
 * action. invoke casts the stored owner to RemarkAlertFragment, so an owner of any other class
 * fails with a ClassCastException on click. Each call returns Unit, as a Function1 must.
 */
package com.meta.box.ui.im.chatsetting;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// clickType 0: back button, 1: commit button
public final class RemarkButtonClickHandler extends Lambda implements Function1 {
    public final int clickType;
    public final Object owner;

    public RemarkButtonClickHandler(int clickType, Object owner) {
        super(1);
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object view) {
        int type = clickType;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // The clicked view must be non-null, or checkNotNullParameter throws before the action
            // runs.
            Intrinsics.checkNotNullParameter((View) view, "it");
            ((RemarkAlertFragment) owner).addFriendRemark();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((View) view, "it");
        ((RemarkAlertFragment) owner).popup();
        return Unit.INSTANCE;
    }
}
