/*
 * Shows an empty-state placeholder: an image and a tip text inflated from a layout, raised by a
 * bottom padding, with part of the tip optionally clickable. The constructor resolves the tip
 * string and the offset, then init inflates the layout, lets an XML dimension replace the offset
 * and applies both. The clickable span reads the listener only when tapped, so
 * setOnTipsClickListener may be called before or after setlinkTextClick.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class CommonEmptyView extends RelativeLayout {
    private YzTextView ytvEmtpytip;
    private ImageView  mIvEmpty;
    /**
     * Pixels of bottom padding for the container; it starts as a dp value converted in the
     * constructor and may be replaced by the XML attribute.
     */
    private int        bottomOffset = 0;
    /**
     * Stays null unless a positive string resource id was passed, in which case init shows it as
     * the first tip.
     */
    private String defaultTips;

    public interface OnTipsClickListener{
        void onTipClick();
    }
    public CommonEmptyView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CommonEmptyView(Context context, int defaultTips) {
        this(context, null,defaultTips,0);
    }

    public CommonEmptyView(Context context, int defaultTips,float bottomOffset) {
        this(context, null,defaultTips,bottomOffset);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,-1,0);
    }

    /**
     * Every other constructor ends here; a defaultTips of -1 or 0 means no initial tip, and
     * bottomOffset is in dp, so 8 becomes dip2px(8) pixels before init runs.
     */
    public CommonEmptyView(Context context, AttributeSet attrs,int defaultTips,float bottomOffset) {
        super(context, attrs);
        if (defaultTips>0){
            this.defaultTips = ResourceUtils.getString(defaultTips);
        }
        this.bottomOffset = DensityUtil.dip2px(bottomOffset);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_common_empty_view, this);
        ytvEmtpytip = findViewById(R.id.ytv_empty_tips);
        mIvEmpty = findViewById(R.id.iv_empty);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            // Only a nonzero XML value replaces the constructor offset, so an explicit 0 in XML
            // keeps the offset given in code.
            int offset = a.getDimensionPixelSize(0,0);
            if (offset!=0){
                bottomOffset = offset;
            }
            a.recycle();
        }
        findViewById(R.id.ll_container).setPadding(0,0,0,bottomOffset);
        if (defaultTips!=null){
            ytvEmtpytip.setText(defaultTips);
        }
    }

    public void setEmptyTip(String emptyTip) {
        ytvEmtpytip.setText(emptyTip);
    }

    public void setEmptyTipsColor(int color){
        ytvEmtpytip.setTextColor(color);
    }

    private OnTipsClickListener onTipsClickListener;

    public void setOnTipsClickListener(OnTipsClickListener onTipsClickListener){
        this.onTipsClickListener = onTipsClickListener;
    }
    /**
     * The characters from start up to, but not including, end become a link; without the movement
     * method the span never receives clicks.
     */
    public void setlinkTextClick(String fullText, int start, int end) {
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new AgreementClickable() , start , end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ytvEmtpytip.setText(spannableString);
        ytvEmtpytip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setEmptyImage(@DrawableRes int resId){
        setEmptyImage(resId, 0);
    }

    public void setEmptyImage(@DrawableRes int resId,@ColorRes int colorRes){
        mIvEmpty.setImageResource(resId);
        // A colorRes of 0 adds no tint, but a filter set by an earlier call stays on the view.
        if (0 != colorRes){
            mIvEmpty.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(),colorRes), PorterDuff.Mode.SRC_ATOP));
        }
    }

    public void setEmptyPicVisiable(boolean visiable){
        if(visiable){
            mIvEmpty.setVisibility(VISIBLE);
        }else{
            mIvEmpty.setVisibility(GONE);
        }
    }

    private class AgreementClickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Recolors the link while keeping the rest of the default ClickableSpan styling.
            ds.setColor(getResources().getColor(R.color.firefly_text_color));
        }

        @Override
        public void onClick(View widget) {
            if (onTipsClickListener!=null){
                onTipsClickListener.onTipClick();
            }
        }
    }

    /**
     * Consuming every touch keeps taps on the empty area from reaching views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
