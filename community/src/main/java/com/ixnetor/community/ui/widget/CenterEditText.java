package com.ixnetor.community.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;

/**
 * @Description: 带一个清除按钮的EditText
 */
public class CenterEditText extends EditText {

    public static final int clearBtnPaddingRight = 10;
    private boolean display_clear_btn;
    private Bitmap clearBitmap;
    private boolean isFocus = false;
    private boolean isInputChinese = true;
    private int mBeforeChangeLength = 0;
    private int mMax_text_length = 0;
    private int clearBitmapId = 0;
    public CenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CenterEditText(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CenterEditText);
        // Attributes are read by index in the CenterEditText styleable's declared order;
        // reordering the attributes breaks these lookups.
        final boolean keepCenter = typedArray.getBoolean(0, true);

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocus = hasFocus;
            }
        });
        display_clear_btn = typedArray.getBoolean(1, false);
        isInputChinese = typedArray.getBoolean(2, true);
        mMax_text_length = typedArray.getInt(3, 0);
        clearBitmapId = typedArray.getResourceId(4, 0);
        typedArray.recycle();
        if (keepCenter) {
            // Centering needs the view's window position, which is only known after layout. So it
            // runs once before the first draw, and that frame is skipped by returning false.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    setEditTextPadding();
                    return false;
                }
            });
        }
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Remembers the length before the change, so an over-long edit can be cut back
                    // to it.
                    mBeforeChangeLength = StringUtils.getStringLength(s.toString());
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (keepCenter) {
                        setEditTextPadding();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (mMax_text_length > 0) {
                        if (StringUtils.getStringLength(s.toString()) > mMax_text_length) {
                            // Cuts back to the pre-change length, not to the maximum. The setText
                            // call re-enters this watcher, but the shorter text no longer exceeds
                            // the limit.
                            String limitString = StringUtils.getLimitSubString(s.toString(), mBeforeChangeLength);

                            setText(limitString);
                            setSelection(limitString.length());
                        }
                    }
                }
            });
    }

    private void setEditTextPadding() {
        Rect rect = new Rect();
        String text = getText().toString();
        // With no text the hint is measured, so an empty field still centers its hint.
        String hintText = getHint() == null ? "" : getHint().toString();

        if (text.length() == 0) {
            getPaint().getTextBounds(hintText, 0, hintText.length(), rect);
        } else {
            getPaint().getTextBounds(text, 0, text.length(), rect);
        }
        int textWidth = rect.width();

        int screenX = ScreenUtils.getScreenWidth(getContext());



        int[]  po = new int[2];
        CenterEditText.this.getLocationInWindow(po);
        int left = po[0];

        // Left padding that puts the text's center on the screen's center. Example: screen 1080,
        // text 200, view at x 40, giving 540-100-40=400.
        int padding = screenX/2 - textWidth/2 - left;
        // If the result is not positive, the padding is left unchanged rather than reset.
        if (padding > 0) {
            setPadding(padding, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clear icon is drawn only while focused and non-blank. Taps clear the text only while
        // focused with display_clear_btn set.
        if (display_clear_btn && isFocus) {
            if (StringUtils.isNotEmpty(getText().toString().trim())) {
                canvas.drawBitmap(getClearBitmap(), getWidth() - getClearBitmap().getWidth() - clearBtnPaddingRight, getHeight() / 2 - getClearBitmap().getHeight() / 2, null);
            }
        }
    }

    private Bitmap getClearBitmap() {
        if (clearBitmap == null) {
            // Decoded once and cached; a custom resource id of 0 falls back to the default icon.
            clearBitmap =  BitmapFactory.decodeResource(getResources(), clearBitmapId == 0 ? R.mipmap.icon_clear_edit_text : clearBitmapId);
        }
        return clearBitmap;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if (!isInputChinese) {
            // Only text committed through the input method is filtered; pasted text or setText
            // bypasses this.
            return new MInputConnection(super.onCreateInputConnection(outAttrs), false);
        } else{
            return super.onCreateInputConnection(outAttrs);
        }
    }

    class MInputConnection extends InputConnectionWrapper implements InputConnection {
        public MInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // A commit made up entirely of CJK ideographs is rejected, while mixed text passes.
            return text.toString().matches("[\u4e00-\u9fa5]+") ? false : super.commitText(text, newCursorPosition);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pointOnBitmap(event.getX(), event.getY()) && display_clear_btn && isFocus) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private boolean pointOnBitmap(float x, float y) {

        // Hit box matches where onDraw places the icon, 10px from the right edge and vertically
        // centered.
        return x < getWidth() - clearBtnPaddingRight && x > getWidth() - clearBtnPaddingRight - getClearBitmap().getWidth() && y > getHeight() / 2 - getClearBitmap().getHeight() / 2 && y < getHeight() / 2 + getClearBitmap().getHeight() / 2;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

    }

    /**
     * Replaces the focus listener from init while keeping isFocus updated. The context must be an
     * Activity containing the given id.
     */
    public void correlationView(final int id) {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocus = hasFocus;
                Activity activity = (Activity) getContext();
                activity.findViewById(id).setSelected(hasFocus);
            }
        });
    }
    public void setMaxLength(int maxLength) {
        this.mMax_text_length = maxLength;
    }
}
