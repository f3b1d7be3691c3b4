package com.meta.box.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SMS code field: one line of digits; its length is the layout's android:maxLength.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
