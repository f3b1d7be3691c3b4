// Replacement of CSSTextView (com.sflin.csstextview; no registry serves it), written from this program's
// callers: a TextView that colours each occurrence of a piece of its text and makes it a link that
// calls back with that piece.
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public interface OnClickSpan {
        void onClick(String text);
    }

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours every occurrence of text in the current text; a tap on one calls onClickSpan (may be null). */
    public CSSTextView setTextArrColor(final String text, final int color, final OnClickSpan onClickSpan) {
        CharSequence current = getText();
        if (text == null || text.isEmpty() || current == null) {
            return this;
        }
        SpannableString spannable = new SpannableString(current);
        String plain = current.toString();
        int index = plain.indexOf(text);
        while (index >= 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickSpan != null) {
                        onClickSpan.onClick(text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = plain.indexOf(text, index + text.length());
        }
        setText(spannable, BufferType.SPANNABLE);
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        return this;
    }
}
