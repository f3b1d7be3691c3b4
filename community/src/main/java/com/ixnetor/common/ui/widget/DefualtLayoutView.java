/*
 * Placeholder layout for empty or failed states: an image, a tip text and an optional button.
 * These are set first from XML attributes in the constructor and later through setters, with
 * noNetWork switching everything to a fixed no-network state.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.R;

public class DefualtLayoutView extends RelativeLayout {
    private YzImageView mBg;
    private YzTextView mTips;
    private YzTextView mTipsBtn;

    public DefualtLayoutView(Context context) {
        this(context, null);
    }

    public DefualtLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private void initView(Context c, AttributeSet attrs) {
        View view = LayoutInflater.from(c).inflate(R.layout.view_default_layout, this, true);
        mBg = view.findViewById(R.id.img_bg);
        mTips = view.findViewById(R.id.tv_tips);
        mTipsBtn = view.findViewById(R.id.tv_btn);
        //xml属性获取
        TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.DefualtLayoutView);
        // A resource id of 0 means the attribute was not given, so the image from the inflated
        // layout is kept.
        int bg = ta.getResourceId(R.styleable.DefualtLayoutView_default_bg, 0);
        if (0 != bg) {
            mBg.setImageResource(bg);
        }
        String tips = ta.getString(R.styleable.DefualtLayoutView_default_tips);
        mTips.setText(tips);
        String tipsbtn = ta.getString(R.styleable.DefualtLayoutView_default_btn_tips);
        mTipsBtn.setText(tipsbtn);
        // The button is hidden unless the layout sets its visible attribute to true.
        boolean visible = ta.getBoolean(R.styleable.DefualtLayoutView_default_btn_visible, false);
        if (visible) {
            mTipsBtn.setVisibility(VISIBLE);
        } else {
            mTipsBtn.setVisibility(GONE);
        }
        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle();
    }

    public void setEmptyResource(int resourceID) {
        if (null != this.mBg) {
            this.mBg.setImageResource(resourceID);
        }

    }

    public void setTipsContent(String content) {
        // Null or empty text is ignored, keeping the tip already shown.
        if (null != mTips && StringUtils.isNotEmpty(content)) {
            mTips.setText(content);
        }
    }

    public void setBtnContent(String content) {
        if (null != mTipsBtn && StringUtils.isNotEmpty(content)) {
            mTipsBtn.setText(content);
        }
    }

    /**
     * Attaching a listener also makes the button visible, overriding the hidden default from XML.
     */
    public void setBtnOnClick(OnClickListener listener) {
        if (null != mTipsBtn) {
            mTipsBtn.setVisibility(VISIBLE);
            mTipsBtn.setOnClickListener(listener);
        }
    }

    public void setTipsBtnVisibility(boolean isShow) {
        mTipsBtn.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void noNetWork() {
        // The whole view is made visible here, so callers need not show it before switching to
        // this state.
        setVisibility(VISIBLE);
        mBg.setImageResource(R.mipmap.icon_no_network_bg);
        mTips.setText(R.string.no_network_please_try_later);
        mTipsBtn.setVisibility(GONE);
    }

    public void setTextColor(@ColorRes int color) {
        // The argument is a color resource id, resolved here to a color value.
        mTips.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
