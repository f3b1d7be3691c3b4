/*
 * Click listener shared by the protocol dialog's three buttons. The action code picks the Boolean
 * that is posted under the agreement request key before the owner dialog is dismissed. Action 0
 * posts true, while actions 1 and 2 both post false.
 */
package com.telriro.show.ui.dialog;

import android.view.View;

import androidx.core.os.BundleKt;

import core.common.ext.ClickDebouncer;

import kotlin.Pair;

public final class ProtocolDialogFragment$ClickListener implements View.OnClickListener {
	public final int action;
	public final Object owner;
	
	/**
	 * owner must be a ProtocolDialogFragment; otherwise the casts in onClick throw
	 * ClassCastException.
	 */
	public ProtocolDialogFragment$ClickListener(int action, Object owner) {
		this.action = action;
		this.owner = owner;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		if (action != 0) {
			if (action != 1) {
				if (action != 2) {
					// Any action other than 0, 1 or 2 ends here, and throwing null raises a
					// NullPointerException.
					throw null;
				}
				ClickDebouncer.setFragmentResult((ProtocolDialogFragment) this.owner, "AgreementDialogFragment_REQUEST_KEY", BundleKt.bundleOf(new Pair<>("AgreementDialogFragment_RESULT_KEY", Boolean.FALSE)));
				((ProtocolDialogFragment) this.owner).dismiss();
				return;
			}
			ClickDebouncer.setFragmentResult((ProtocolDialogFragment) this.owner, "AgreementDialogFragment_REQUEST_KEY", BundleKt.bundleOf(new Pair<>("AgreementDialogFragment_RESULT_KEY", Boolean.FALSE)));
			((ProtocolDialogFragment) this.owner).dismiss();
			return;
		}
		// Action 0 is the only path that reports agreement (TRUE) to the result listener.
		ClickDebouncer.setFragmentResult((ProtocolDialogFragment) this.owner, "AgreementDialogFragment_REQUEST_KEY", BundleKt.bundleOf(new Pair<>("AgreementDialogFragment_RESULT_KEY", Boolean.TRUE)));
		((ProtocolDialogFragment) this.owner).dismiss();
	}
}
