/*
 * Static view helpers. They set compound drawables, add clickable and colored spans to TextView
 * text, and run a callback once before the next draw. They also read a RecyclerView's last visible
 * position and cap EditText input at a maximum length. The span helpers edit the SpannableString
 * they are given; only setTextViewClickWithProcessColor and setTextArrColor put the result back on
 * the view.
 */
package com.ixnetor.community.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.LinkMovementMethodWithoutColorSelection;
import com.sflin.csstextview.CSSTextView;
import com.sflin.csstextview.CustomLinkMovementMethod;

public class ViewUtils {

	/**
	 * 设置TextView的drawableTop
	 * 
	 * @param view
	 *            目标组件
	 * @param drawableId
	 *            对应图片的id
	 */
	public static void setDrawableTop(TextView view, int drawableId) {
		Resources resources = view.getResources();
		Drawable drawable = resources.getDrawable(drawableId);
		view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
	}

	public static void setDrawableLeft(TextView view, int drawableId) {
		Resources resources = view.getResources();
		Drawable drawable = null;
		// An id of 0 leaves drawable null, which removes any existing left drawable.
		if (drawableId!=0){
			drawable = resources.getDrawable(drawableId);
		}
		view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
	
	public static void setDrawableLeft(TextView view, Drawable drawable) {
		view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	public static void setTextViewClickWithProcessColor(TextView textView,
														SpannableString spannableString, int color,
														View.OnClickListener onClickListener, int start, int end) {

		// Both spans cover the same start to end range; the text is set last so the view shows
		// both spans.
		ViewUtils.setClickSpan(textView, spannableString, start, end, onClickListener);
		ViewUtils.setColorSpan(textView, spannableString, start, end, color);
		textView.setText(spannableString);
	}

	public static void setColorSpan(TextView textView,
									SpannableString spannableString, int start, int end, int color) {
		CharacterStyle colorSpan = new ForegroundColorSpan(color);
		spannableString.setSpan(colorSpan, start, end,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}


	public static void setClickSpan(TextView textView, SpannableString
			spannableString, int start, int end, final View.OnClickListener listener) {
		// A movement method must be set for ClickableSpan taps to reach onClick; this one is a
		// library variant.
		textView.setMovementMethod(new LinkMovementMethodWithoutColorSelection());
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}

			// Overriding with an empty body skips ClickableSpan's default link color and
			// underline, so the separate color span decides how the text looks.
			@Override
			public void updateDrawState(TextPaint ds) {

			}
		};

		spannableString.setSpan(clickableSpan
				, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}


	/**
	 * 只可用于短文字的填色(注意只会对最后一个文字进行点击事件处理)
	 * @param textView
	 * @param text
	 * @param color
	 * @param onClickSpan
	 */
	public static void setTextArrColor(TextView textView, final String text, final int color, final CSSTextView.OnClickSpan onClickSpan) {
		// Throws for empty text, because the span is placed inside the view's existing text.
		if (textView.getText().length() == 0) throw new NullPointerException("Please Set The textView Content!");

		SpannableString mtextView = new SpannableString(textView.getText());
		// Only the last occurrence is clickable: in "ab cd ab" with text "ab", startIndex is 6 and
		// the span covers 6 to 8.
		int startIndex = (textView.getText() + "").lastIndexOf(text);
		if (startIndex<=-1){
			return;
		}
		mtextView.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) { onClickSpan.onClick(text); }

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(color);
				ds.setUnderlineText(false);
			}
		}, startIndex, text.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(mtextView, TextView.BufferType.SPANNABLE);
		textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
	}

	public static void whenViewPredrawCallBack(final View v, final PreDrawCallBack callBack){
		v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener removes itself first, so the callback runs once; returning true
				// lets this frame draw.
				v.getViewTreeObserver().removeOnPreDrawListener(this);
				callBack.call();
				return true;
			}
		});
	}
	
	public static int getRecyclerViewLastVisiblePosition(RecyclerView recyclerView) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		int lastItemPosition = -1;
		// GridLayoutManager extends LinearLayoutManager and is accepted here. The result is -1
		// when no item is visible.
		if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
			lastItemPosition = linearManager.findLastVisibleItemPosition();
		} else {
			throw new RuntimeException("RecyclerView 必须使用LinearLayoutManager");
		}
		return lastItemPosition;
	}


	private static boolean isValidOnDown = false;


	public interface PreDrawCallBack{
		void call();
	}

	/**
	 * Limits the text length after each edit and returns the watcher so the caller can remove it
	 * later.
	 */
	public static TextWatcher setTextLength(final EditText edt_input, final int maxLength){
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Length is measured and cut by StringUtils, not String.length. setText calls this
				// watcher again, and that nested call stops because the text is now within the
				// limit.
				if (StringUtils.getStringLength(s.toString()) > maxLength) {
					String limitString = StringUtils.getLimitSubString(s.toString(), maxLength);
					edt_input.setText(limitString);
					// Moves the cursor to the end, because setText would otherwise reset it.
					edt_input.setSelection(limitString.length());
				}
			}
		};
		edt_input.addTextChangedListener(textWatcher);
		return textWatcher;
	}

}
