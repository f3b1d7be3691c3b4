/*
 * Turns a button press into the dialog's result: invoke stores the index in the
 * SimpleDialogFragment's resultCode and dismisses it, and the fragment's onDismiss then publishes
 * that code.
 */
package com.meta.box.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler for the dialog buttons: index 0 is the left button, 1 the right one.
public final class ButtonClickAction extends Lambda implements Function1 {
    public final int index;
    public final Object fragment;
    public final Object args;

    public ButtonClickAction(int index, Object fragment, Object args) {
        super(1);
        this.index = index;
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                // Only indices 0 and 1 are handled; any other value throws a NullPointerException
                // here.
                throw null;
            }
            SimpleDialogFragment dialogFragment = (SimpleDialogFragment) this.fragment;
            // resultCode is set before dismissing because onDismiss reads it, so the reverse order
            // would report the value it held before.
            dialogFragment.resultCode = 1;
            dialogFragment.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
        SimpleDialogFragment dialogFragment = (SimpleDialogFragment) this.fragment;
        dialogFragment.resultCode = 0;
        dialogFragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
