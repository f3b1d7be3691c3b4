/*
 * An emoji-capable edit text that caps its content by the length measure of
 * StringUtils.getStringLength and reports the current and maximum counts, each halved, to an
 * optional listener. The limit comes from the first styleable attribute; the default of zero turns
 * the cap off. On every change the listener gets the rounded half-length. afterTextChanged trims
 * over-long text with StringUtils.getLimitSubString and puts the cursor at the end.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * 限制字数的editText;
 * 功能如下：
 * 	1.限制字数
 *  2.emoji
 */
public class YzLengthLimitEditText extends EmojiconEditText {
	
	private int mMax_text_length = 0;
	private TextChangedListener mTextChangedListener;
	
	public YzLengthLimitEditText(Context context) {
		this(context, null);
	}
	public YzLengthLimitEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttr(context,attrs);
		initView(context);
	}

	private void initView(Context context) {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(mTextChangedListener != null) {
					// Example: a length of 7 gives 3.5, which rounds to 4. The max uses integer
					// division, so 20 and 21 both report 10.
					int chineseCharacterCount =  Math.round(StringUtils.getStringLength(s.toString()) * 1.0f / 2);
					mTextChangedListener.contentChanged(chineseCharacterCount,mMax_text_length/2);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(mMax_text_length > 0) {
					if(StringUtils.getStringLength(s.toString()) > mMax_text_length) {
						String limitString = StringUtils.getLimitSubString(s.toString(), mMax_text_length);
						// setText fires this watcher again, and the length check then runs on the
						// shortened text.
						YzLengthLimitEditText.this.setText(limitString);
						YzLengthLimitEditText.this.setSelection(limitString.length());
					}
				}
			}
		});
	}
	
	
	/**
	 * Sets a listener for changes in the text.
	 * @param textChangedListener
	 */
	public void setmTextChangedListener(TextChangedListener textChangedListener) {
		this.mTextChangedListener = textChangedListener;
	}
	
	private void initAttr(Context context ,AttributeSet attributeSet) {
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.YzLengthLimitEditText);
		final int N = typedArray.getIndexCount();
		for (int i = 0; i < N; i++) {
			int attr = typedArray.getIndex(i);
			switch(attr) {
			case 0:
				// Only index 0 is read; any other attribute index falls through the switch and is
				// ignored.
				mMax_text_length = typedArray.getInt(attr, 0);
				break;
			}
		}
	}
	
	public interface TextChangedListener {
		void contentChanged(int currentLength,int maxLength);
	}
}
