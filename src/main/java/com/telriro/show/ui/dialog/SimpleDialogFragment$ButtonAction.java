/*
 * Kotlin one-argument lambda run by the simple dialog's button clicks. Action 0 posts result 0
 * directly and stores 0 in the owner's result. Action 1 stores 1 only. Both then dismiss the
 * dialog with state loss allowed, and the owner's onDismiss posts the stored result.
 */
package com.telriro.show.ui.dialog;

import androidx.core.os.BundleKt;

import core.common.ext.ClickDebouncer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SimpleDialogFragment$ButtonAction extends Lambda implements Function1 {
	public final int action;
	public final Object args;
	public final Object owner;
	
	public SimpleDialogFragment$ButtonAction(int action, Object owner, Object args) {
		super(1);
		this.action = action;
		this.owner = owner;
		this.args = args;
	}
	
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int action = this.action;
		// Action 0 posts its result here, and onDismiss posts the stored 0 again afterwards.
		if (action == 0) {
			ClickDebouncer.setFragmentResult((SimpleDialogFragment) this.owner, "SimpleDialogFragment_Request_Key_Result", BundleKt.bundleOf(new Pair<>("SimpleDialogFragment_Result_Key", 0)));
			((SimpleDialogFragment) this.owner).result = 0;
			((SimpleDialogFragment) this.owner).dismissAllowingStateLoss();
			return Unit.INSTANCE;
		} else if (action != 1) {
			// Any action other than 0 or 1 throws a NullPointerException, because the thrown value
			// is null.
			throw null;
		} else {
			((SimpleDialogFragment) this.owner).result = 1;
			((SimpleDialogFragment) this.owner).dismissAllowingStateLoss();
			return Unit.INSTANCE;
		}
	}
}
