/*
 * An EditText whose paste action from the context menu can be blocked, either by the first
 * attribute of its styleable or by setCanPaste; every other menu action passes through.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixnetor.community.R;

public class YzEditText extends EditText {
	private boolean mCanPaste;

	public YzEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YzEditText);
		mCanPaste = a.getBoolean(0, true);
	}

	public YzEditText(Context context) {
		// With this constructor mCanPaste keeps Java's default of false, so paste stays blocked
		// until setCanPaste(true).
		super(context);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			if(!mCanPaste){
				// Returning true reports the paste as handled, so nothing is inserted.
				return true;
			}else{
				return super.onTextContextMenuItem(id);
			}
		} else {
			return super.onTextContextMenuItem(id);
		}
	}
	
	public void setCanPaste(boolean canPaste){
		mCanPaste = canPaste;
	}
}
