/*
 * General two-button dialog configured from SimpleDialogArgs read from the fragment arguments.
 * Title, content and both buttons are each shown or hidden by a flag, and each gets its text, with
 * fallbacks when the text is null. Left and right clicks run SimpleDialogFragment$ButtonAction
 * with actions 0 and 1, which set result and dismiss. onDismiss then posts result under the
 * request key.
 */
package com.telriro.show.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import com.meta.box.databinding.DialogFragmentSimpleBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import core.app.main.ui.dialog.SimpleDialogArgs;
import core.common.ext.ClickDebouncer;

import com.telriro.show.R;

import kotlin.Pair;

/**
 * <p>
 * @description 简单对话框
 */
public final class SimpleDialogFragment extends BaseDialogFragment {
	/**
	 * 2 means the dialog closed without either button. The button actions overwrite it with 0 or 1
	 * before dismissing.
	 */
	public int result = 2;
	
	@Override
	public void initView() {
		Bundle arguments = getArguments();
		SimpleDialogArgs args = null;
		if (arguments != null) {
			args = SimpleDialogArgs.Companion.fromBundle(arguments);
		}
		// Without arguments, nothing is set or wired, so the layout's own texts and visibility
		// remain and result stays 2.
		if (args != null) {
			TextView textView = ((DialogFragmentSimpleBinding) this.binding).title;
			// 0 and 8 are View.VISIBLE and View.GONE, so hidden parts take no layout space.
			textView.setVisibility(args.showTitle ? 0 : 8);
			TextView textView2 = ((DialogFragmentSimpleBinding) this.binding).title;
			String str = args.title;
			// A null title or content is shown as empty text rather than the layout's default.
			if (str == null) {
				str = "";
			}
			textView2.setText(str);
			TextView textView3 = ((DialogFragmentSimpleBinding) this.binding).content;
			textView3.setVisibility(args.showContent ? 0 : 8);
			TextView textView4 = ((DialogFragmentSimpleBinding) this.binding).content;
			String str2 = args.content;
			if (str2 == null) {
				str2 = "";
			}
			textView4.setText(str2);
			TextView textView5 = ((DialogFragmentSimpleBinding) this.binding).btnLeft;
			textView5.setVisibility(args.showLeftButton ? 0 : 8);
			TextView textView6 = ((DialogFragmentSimpleBinding) this.binding).btnLeft;
			String str3 = args.leftText;
			if (str3 == null) {
				// Null button labels fall back to fixed default labels, and the right button does
				// the same below.
				str3 = "取消";
			}
			textView6.setText(str3);
			TextView textView7 = ((DialogFragmentSimpleBinding) this.binding).btnRight;
			textView7.setVisibility(args.showRightButton ? 0 : 8);
			TextView textView8 = ((DialogFragmentSimpleBinding) this.binding).btnRight;
			String str4 = args.rightText;
			if (str4 == null) {
				str4 = "确定";
			}
			textView8.setText(str4);
			TextView textView9 = ((DialogFragmentSimpleBinding) this.binding).btnLeft;
			// The left button gets action 0 and the right button gets action 1. Both lambdas carry
			// this fragment and args.
			ClickDebouncer.setOnDebouncedClickListener(textView9, 0, new SimpleDialogFragment$ButtonAction(0, this, args), 1);
			TextView textView10 = ((DialogFragmentSimpleBinding) this.binding).btnRight;
			ClickDebouncer.setOnDebouncedClickListener(textView10, 0, new SimpleDialogFragment$ButtonAction(1, this, args), 1);
		}
	}
	
	@Override
	public ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// Uses the inflater passed in, and does not attach the view to viewGroup.
		View view = layoutInflater.inflate(R.layout.dialog_fragment_simple, viewGroup, false);
		// Tracks the id being looked up so the exception names the first missing view.
		int missingId = R.id.btnLeft;
		TextView btnLeft = (TextView) view.findViewById(R.id.btnLeft);
		if (btnLeft != null) {
			missingId = R.id.btnRight;
			TextView btnRight = (TextView) view.findViewById(R.id.btnRight);
			if (btnRight != null) {
				missingId = R.id.content;
				TextView content = (TextView) view.findViewById(R.id.content);
				if (content != null) {
					missingId = R.id.title;
					TextView title = (TextView) view.findViewById(R.id.title);
					if (title != null) {
						// The root is cast to ConstraintLayout, so the layout's root element must
						// be one.
						return new DialogFragmentSimpleBinding((ConstraintLayout) view, btnLeft, btnRight, content, title);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void initData() {
	}
	
	@Override // android.content.DialogInterface.OnDismissListener
	public void onDismiss(DialogInterface dialogInterface) {
		// Runs after any button action has set result, so the posted Integer is 0, 1, or 2 when
		// the dialog closed without a button click.
		super.onDismiss(dialogInterface);
		ClickDebouncer.setFragmentResult(this, "SimpleDialogFragment_Request_Key_Result", BundleKt.bundleOf(new Pair<>("SimpleDialogFragment_Result_Key", Integer.valueOf(this.result))));
	}
}
