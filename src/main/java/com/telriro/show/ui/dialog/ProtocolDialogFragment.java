/*
 * Dialog that asks the user to read the protocols. It fills the app name into the notice text,
 * makes two bracketed spans in that text clickable, and wires the agree, cancel and close buttons
 * to ProtocolDialogFragment$ClickListener actions 0, 1 and 2. createViewBinding builds the binding
 * by hand from the inflated layout, and initView then reads it through the binding field. The
 * caller learns the choice as a Boolean fragment result under the agreement request key.
 */
package com.telriro.show.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import core.app.main.databinding.DialogProtocolBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import core.app.main.ui.dialog.ProtocolFirstLinkSpan;
import core.app.main.ui.dialog.ProtocolLastLinkSpan;
import core.common.ext.ClickDebouncer;

import com.telriro.show.R;

import k.x.e;

/**
 * <p>
 * @description 提示用户阅读相关协议的对话框。
 */
public final class ProtocolDialogFragment extends BaseDialogFragment {
	@Override
	public void initView() {
		Context context = getContext();
		if (context != null) {
			TextView textView = ((DialogProtocolBinding) this.binding).tvContent;
			// The app name is passed as the format argument of the content string.
			String string = context.getString(R.string.dialog_protocol_content, context.getString(R.string.app_name));
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
			// The first 《…》 and the last 《…》 in the text become clickable links.
			spannableStringBuilder.setSpan(new ProtocolFirstLinkSpan(this), e.k(string, "《", 0, false, 6), e.k(string, "》", 0, false, 6) + 1, 33);
			// Adding 1 to each end index includes the closing bracket, because setSpan's end is
			// exclusive. The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
			// either edge stays outside the link.
			spannableStringBuilder.setSpan(new ProtocolLastLinkSpan(this), e.o(string, "《", 0, false, 6), 1 + e.o(string, "》", 0, false, 6), 33);
			if (textView != null) {
				textView.setText(spannableStringBuilder);
			}
			if (textView != null) {
				// Link spans only react to taps once the text view uses LinkMovementMethod.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		((DialogProtocolBinding) this.binding).btnAgree.setOnClickListener(new ProtocolDialogFragment$ClickListener(0, this));
		((DialogProtocolBinding) this.binding).btnCancel.setOnClickListener(new ProtocolDialogFragment$ClickListener(1, this));
		((DialogProtocolBinding) this.binding).btnClose.setOnClickListener(new ProtocolDialogFragment$ClickListener(2, this));
	}
	
	@Override
	public int getMarginHorizontal(Context context) {
		// A fixed horizontal margin of 13 dp, converted to pixels.
		return ClickDebouncer.dp2px(13);
	}
	
	@Override
	public ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// With attachToRoot false, the view comes back detached, and viewGroup only supplies
		// layout params.
		View view = getLayoutInflater().inflate(R.layout.dialog_protocol, viewGroup, false);
		// missingId always holds the id being looked up, so the exception below names the first
		// required view that is absent.
		int missingId = R.id.btn_agree;
		AppCompatButton btnAgree = (AppCompatButton) view.findViewById(R.id.btn_agree);
		if (btnAgree != null) {
			missingId = R.id.btn_cancel;
			AppCompatButton btnCancel = (AppCompatButton) view.findViewById(R.id.btn_cancel);
			if (btnCancel != null) {
				missingId = R.id.btn_close;
				AppCompatImageView btnClose = (AppCompatImageView) view.findViewById(R.id.btn_close);
				if (btnClose != null) {
					missingId = R.id.tv_content;
					AppCompatTextView tvContent = (AppCompatTextView) view.findViewById(R.id.tv_content);
					if (tvContent != null) {
						// The root is cast to FrameLayout, so the layout's root element must be
						// one.
						return new DialogProtocolBinding((FrameLayout) view, btnAgree, btnCancel, btnClose, tvContent);
					}
				}
			}
		}
		// Resolves the id to its resource name so the failure message names the view.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void initData() {
	}
}
