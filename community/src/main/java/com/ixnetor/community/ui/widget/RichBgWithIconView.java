/*
 * Shows a rounded background with two icons pinned to its bottom-right corner: a level icon and a
 * second icon. The level methods set the level icon and clear the second one, while setIconRes and
 * setIconResByLevel do the opposite, so after any of them only one holds an image. Icon sizes and
 * margins come from XML attributes or fixed pixel defaults. onLayout brings the level icon to the
 * front on every layout pass.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

/**
 * <pre>
 *     页面用法：
 *     0 在xml中直接用RichBgWithIconView标签
 *     1 必须设置背景,即调用setFaceBgAndLevelIconByLevel()或setLevelIconByLevel()
 *     2 如果另一个图标,在需要时调用setIconRes()或setIconResByLevel()
 * </pre>
 */

public class RichBgWithIconView extends RelativeLayout {
    private YzImageView yivLevelIcon;     //等级图标
    private YzImageView yivgfIcon;        //第二个图标，如果需要
    private RelativeLayout.LayoutParams iconLayoutParam;
    /**
     * Layout params of the second icon; it gets only a size, never margins from attributes.
     */
    private LayoutParams iconLayoutParamgf;
    /**
     * Width from the first attribute, used only to derive default icon sizes.
     */
    private int width;

    public RichBgWithIconView(Context context) {
        super(context);
        initView(context, null);
    }

    public RichBgWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.shape_rich_bg_with_icon);
        yivLevelIcon = new YzImageView(getContext());
        yivgfIcon = new YzImageView(getContext());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichBgWithIconView);
            // 属性下标: 0 宽度, 2 图标宽, 3 图标高, 4 下边距, 5 右边距
            width = (int) ta.getDimension(0, 40);
            // -1 marks an absent attribute: sizes then fall back to a share of width, and margins
            // stay at 0.
            int iconWidth = (int) ta.getDimension(2, -1);
            int iconHeight = (int) ta.getDimension(3, -1);
            int iconRightMargin = (int) ta.getDimension(5, -1);
            int iconBottomMargin = (int) ta.getDimension(4, -1);
            // Example: width 100px gives a 35px level icon and a 32px second icon.
            int defaultSize = (int) (width * 0.35);
            int defaultgfSize = (int) (width * 0.32);
            if (iconWidth == -1) {
                iconWidth = defaultSize;
            }
            if (iconHeight == -1) {
                iconHeight = defaultSize;
            }
            iconLayoutParam = new LayoutParams(iconWidth, iconHeight);
            if(iconRightMargin != -1){
                iconLayoutParam.rightMargin = iconRightMargin;
            }
            if(iconBottomMargin != -1){
                iconLayoutParam.bottomMargin = iconBottomMargin;
            }
            iconLayoutParamgf = new LayoutParams(defaultgfSize, defaultgfSize);
        } else {
            // Without attributes the sizes are fixed pixel values, not dp.
            iconLayoutParam = new LayoutParams(40, 40);
            iconLayoutParamgf = new LayoutParams(20, 20);
        }
        // Both icons share the bottom-right anchor, so they overlap and draw order decides which
        // one is on top.
        iconLayoutParam.addRule(ALIGN_PARENT_BOTTOM);
        iconLayoutParam.addRule(ALIGN_PARENT_RIGHT);
        addView(yivLevelIcon, iconLayoutParam);
        iconLayoutParamgf.addRule(ALIGN_PARENT_BOTTOM);
        iconLayoutParamgf.addRule(ALIGN_PARENT_RIGHT);
        addView(yivgfIcon, iconLayoutParamgf);
    }

    /**
     * 显示层次范围内的背景颜色和图标
     */
    public void setFaceBgAndLevelIconByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        // Image 0 clears the second icon so it no longer covers the level icon.
        yivgfIcon.setImageResource(0);
        // The color update receives this whole view, not an icon.
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiColor(level, this,false);//加载颜色
        if (level == 0) {                   //  0层使用透明背景
            yivLevelIcon.setImageResource(R.drawable.transparent_bg);
        } else {
            LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, yivLevelIcon);
        }
    }

    /**
     * 仅显示层次范围内的图标
     * @param level
     */
    public void setLevelIconByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivgfIcon.setImageResource(0);
        if (level == 0) {                   //  0层使用透明背景
            yivLevelIcon.setImageResource(R.drawable.transparent_bg);
        } else {
            LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, yivLevelIcon);
        }
    }
    public void setIconRes(@DrawableRes int resId) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivLevelIcon.setImageResource(0);
        yivgfIcon.setImageResource(resId);
        // Raises the second icon above the level icon, whose image was just cleared.
        yivgfIcon.bringToFront();
    }
    public void setIconResByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivLevelIcon.setImageResource(0);
        // Uses the level icon lookup but puts the result into the second icon.
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(level, yivgfIcon);
        yivgfIcon.bringToFront();
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (yivLevelIcon != null) {
            // Runs on every layout, so a bringToFront of the second icon lasts only until the next
            // layout pass.
            yivLevelIcon.bringToFront();
        }
    }
}
