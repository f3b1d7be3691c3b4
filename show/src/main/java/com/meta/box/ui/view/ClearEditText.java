/*
 * Turns the right-hand compound drawable of an edit text into a clear button. The icon shows only
 * while the field has focus and holds text, and a touch-up over it empties the field. The view
 * listens to its own focus and text changes to keep the icon in step.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telriro.show.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon;
    public boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getCompoundDrawables()[2]; //获取清除按钮的图片，布局中未设置时使用默认图片
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.delete_input);
        }
        // Bounds are set here because setCompoundDrawables draws with the bounds it is given and
        // does not compute them.
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean isVisible) {
        // The left, top and bottom drawables are read back and passed through, so only the right
        // one changes.
        Drawable drawable = isVisible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                drawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Without focus the icon stays hidden; onFocusChange shows it again when focus returns
        // with text present.
        if (hasFocus) {
            setClearIconVisible(charSequence.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 判断右侧是否设置了drawable,getCompoundDrawables获取EditText四边的drawable：左([0]),上([1]),右([2]),下([3])
                if (getCompoundDrawables()[2] != null) {
                    // 触点在清除图标区域内：getX获取的是相对于EditText最左边的坐标值
                    int touchX = (int) event.getX();
                    // The hit area starts 20 pixels left of the right padding edge; with width 400
                    // and total right padding 60, x must lie between 320 and 400. Clearing the
                    // text fires onTextChanged, which hides the icon again.
                    boolean touchable = touchX > (getWidth() - getTotalPaddingRight() - 20) // 图标左边之后
                            && touchX < (getWidth());// 到EditText的最右边
                    if (touchable) {
                        setText("");
                    }
                }
                break;
        }
        // The event always reaches the base class, so normal edit-text touch handling still runs
        // after a clear.
        return super.onTouchEvent(event);
    }
}
