/*
 * An AppCompat edit text whose three constructors hand straight to the superclass and whose only
 * change is the input connection it reports.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不向输入法提供输入连接，输入法无法向该控件输入
 */
public final class TEditText extends AppCompatEditText {
    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // With a null connection no soft keyboard can commit text here; text placed through
        // setText from code still shows.
        return null;
    }
}
