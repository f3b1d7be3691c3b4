/*
 * Builds a themed top bar from XML attributes. It inflates a fixed layout, reads a theme plus
 * icon, text, size and color attributes for each slot, and creates up to five child views (left,
 * sub-left, title, sub-right, right) in left, center and right containers. The theme supplies the
 * default text color, background color and back arrow. Slot clicks go to one listener along with a
 * slot id. In back-icon mode the left slot instead asks a back listener and otherwise finishes the
 * fragment. Setters update a child in place when its type fits; otherwise they rebuild it from the
 * stored fields and register its click again.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 多功能titlebar
 */
public class YZTitleBar extends FrameLayout {

    /**
     * 左边箭头位置
     */
    private static final int RES_TYPE_BACK_ICON = 1;
    /**
     * 背景色
     */
    private static final int RES_TYPE_BACKGROUND = 2;
    /**
     * 默认文字颜色
     */
    private static final int RES_TYPE_TEXT = 3;
    /**
     * 顶部栏主题色：白色
     */
    private static final int TITLE_THEME_WHITE = 1;
    /**
     * 顶部栏主题色：黑色
     */
    private static final int TITLE_THEME_BLACK = 2;
    /**
     * 顶部栏主题色：透明白色
     */
    private static final int TITLE_THEME_TRANSPARENT = 3;
    /**
     * 顶部栏主题色：亮橙色
     */
    private static final int TITLE_THEME_ORANGE = 4;
    /**
     * 顶部栏默认主题
     */
    private static final int TITLE_THEME_DEFAULT = 5;

    /**
     * Slot ids passed as the second argument of OnTitlebarClickListener.onTitlebarClick, so one
     * listener can tell the slots apart.
     */
    public static final int CLICK_ID_LEFT = 0;
    public static final int CLICK_ID_SUB_LEFT = 1;
    public static final int CLICK_ID_TITLE = 2;
    public static final int CLICK_ID_RIGHT = 3;
    public static final int CLICK_ID_SUB_RIGHT = 4;
    public static final int CLICK_ID_TITLE_LEFT = 5;

    /**
     * Cached result of the reflective lookup in initOnClick; it is resolved on the first call and
     * reused afterwards.
     */
    private Method method;
    /**
     * Name of the public single-int-parameter method that initOnClick looks up on the hosting
     * activity's class.
     */
    private final String methodName = "titleBarClick";

    private View leftView, subLeftView, rightView, subRightView, titleView;

    private LinearLayout llLeft, llRight, llCenter;
    private View backgroundView, lineView;

    /**
     * Per-slot settings read from attributes and kept so that a rebuilt slot view gets the same
     * look. A text color defaults to the theme text color.
     */
    private int titleTextColor, subRightTextColor, subLeftTextColor, leftTextColor, rightTextColor;
    /**
     * An icon value of -1 means the slot has no icon; titleTheme holds one of the TITLE_THEME_*
     * values.
     */
    private int titleIcon, leftIcon, rightIcon, subRightIcon, subLeftIcon, titleTheme;
    /**
     * A size of -1 means the TextView keeps its default size; any other value is applied in pixels
     * by getTopItemView.
     */
    private float titleTextSize, subRightTextSize, subLeftTextSize, leftTextSize, rightTextSize;
    /**
     * A null text means the slot has no text. The title is never null after parsing, because a
     * missing attribute becomes an empty string.
     */
    private String titleText, leftText, rightText, subRightText, subLeftText;

    private boolean isBackIcon, isBottomLineVisible;
    private int backgroundColor;
    private int titleBarHeight;
    /**
     * These starting values are overwritten in parserAttrs with colors looked up from the theme
     * before initView uses them.
     */
    private int defaultTextColor = Color.WHITE, defaultBackgroundColor = Color.BLACK;

    private OnTitlebarClickListener onTitlebarClickListener;
    private OnBackPressListener onBackClickListener;

    /**
     * Construction fully builds the bar from the given attributes. Afterwards, changes go through
     * the setters.
     */
    public YZTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    /**
     * Only stores the flag. The left view and its click handling were already built in the
     * constructor, so calling this afterwards does not change them.
     */
    public void setIsBackIcon(boolean backIcon) {
        isBackIcon = backIcon;
    }

    /**
     * The theme is read first because every text color default and the theme background derive
     * from it. Attributes that are not set leave icons, sizes and the explicit background at -1.
     * The title size falls back to 14sp converted to pixels, and the height falls back to the
     * topbar_height dimension.
     */
    private void parserAttrs(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YZTitleBar);
        titleTheme = a.getInt(R.styleable.YZTitleBar_titleBarTheme, TITLE_THEME_DEFAULT);

        defaultTextColor = getDefaultResByTheme(titleTheme, RES_TYPE_TEXT);
        defaultBackgroundColor = getDefaultResByTheme(titleTheme, RES_TYPE_BACKGROUND);

        leftIcon = a.getResourceId(R.styleable.YZTitleBar_backIcon, -1);
        leftText = a.getString(R.styleable.YZTitleBar_leftText);
        leftTextColor = a.getColor(R.styleable.YZTitleBar_leftTextColor, defaultTextColor);
        leftTextSize = a.getDimension(R.styleable.YZTitleBar_leftTextSize, -1);
        isBackIcon = a.getBoolean(R.styleable.YZTitleBar_isBackIcon, false);
        isBottomLineVisible = a.getBoolean(R.styleable.YZTitleBar_isBottomLineVisible, true);
        // -1 marks no explicit background, so initView keeps the theme background.
        backgroundColor = a.getColor(R.styleable.YZTitleBar_titleBackground, -1);
        subLeftIcon = a.getResourceId(R.styleable.YZTitleBar_subBackIcon, -1);
        subLeftText = a.getString(R.styleable.YZTitleBar_subLeftText);
        subLeftTextColor = a.getColor(R.styleable.YZTitleBar_subLeftTextColor, defaultTextColor);
        subLeftTextSize = a.getDimension(R.styleable.YZTitleBar_subLeftTextSize, -1);
        titleIcon = a.getResourceId(R.styleable.YZTitleBar_titleIcon, -1);
        titleText = a.getString(R.styleable.YZTitleBar_titleText);
        // An empty title still goes through the text branch of getTopItemView, so the center slot
        // always gets a view even without a titleText attribute.
        if (titleText == null) {
            titleText = "";
        }
        titleTextSize = a.getDimension(R.styleable.YZTitleBar_titleTextSize, DensityUtil.sp2px(getContext(), 14));
        titleTextColor = a.getColor(R.styleable.YZTitleBar_titleTextColor, defaultTextColor);
        rightTextSize = a.getDimension(R.styleable.YZTitleBar_rightTextSize, -1);
        rightIcon = a.getResourceId(R.styleable.YZTitleBar_rightIcon, -1);

        rightText = a.getString(R.styleable.YZTitleBar_rightText);
        rightTextColor = a.getColor(R.styleable.YZTitleBar_rightTextColor, defaultTextColor);
        subRightIcon = a.getResourceId(R.styleable.YZTitleBar_subRightIcon, -1);
        subRightText = a.getString(R.styleable.YZTitleBar_subRightText);
        subRightTextSize = a.getDimension(R.styleable.YZTitleBar_subRightTextSize, -1);
        subRightTextColor = a.getColor(R.styleable.YZTitleBar_subRightTextColor, defaultTextColor);
        titleBarHeight = a.getDimensionPixelSize(R.styleable.YZTitleBar_titleBarHeight, getResources().getDimensionPixelSize(R.dimen.topbar_height));

        // The TypedArray is released only after every attribute has been copied into a field.
        a.recycle();
    }

    public View getTitleBarBg() {
        return backgroundView;
    }

    /**
     * Colors go to the inner background view rather than to this FrameLayout, so the height and
     * color apply to the bar area inside the inflated layout.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Like setBackgroundColor, this targets the inner background view.
     */
    @Override
    public void setBackgroundResource(int resid) {
        backgroundView.setBackgroundResource(resid);
    }

    /**
     * The layout is inflated before the lookups so the findViewById calls can find its children.
     * The attributes are parsed before any value is applied.
     */
    private void initView(AttributeSet attrs, Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_topbar, this);
        parserAttrs(attrs, context);
        backgroundView = findViewById(R.id.rl_bg);
        llLeft = findViewById(R.id.leftLinear);
        llRight = findViewById(R.id.rightLinear);
        llCenter = findViewById(R.id.centerContainer);
        lineView = findViewById(R.id.line);

        //初始化顶部栏高度
        backgroundView.getLayoutParams().height = titleBarHeight;

        if (isBottomLineVisible) {
            setLineViewVisibility(View.VISIBLE);
        } else {
            setLineViewVisibility(View.GONE);
        }
        // The theme background is applied first, and an explicit titleBackground attribute then
        // overrides it.
        setBackgroundColor(defaultBackgroundColor);
        if (backgroundColor != -1) {
            setBackgroundColor(backgroundColor);
        }

        // In back-icon mode the left slot is always icon-only and leftText is ignored. For
        // example, with theme 2 and no backIcon attribute it shows icon_room_back.
        if (isBackIcon) {
            //未指定图标时使用主题默认的返回箭头
            leftView = getTopItemView(leftIcon == -1 ? getDefaultResByTheme(titleTheme, RES_TYPE_BACK_ICON) : leftIcon, null, -1, -1);
        } else {
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
        }
        subLeftView = getTopItemView(subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
        subRightView = getTopItemView(subRightIcon, subRightText, subRightTextSize, subRightTextColor);
        rightView = getTopItemView(rightIcon, rightText, rightTextSize, rightTextColor);
        titleView = getTopItemView(titleIcon, titleText, titleTextSize, titleTextColor);
        // The outer edge gets 12dp. When a sub-left item follows, the inner gap is a smaller fixed
        // value so the two items sit closer together.
        if (leftView != null) {
            if (subLeftView != null) {
                leftView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, 10, 0);
            } else {
                leftView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
            }
        }

        // This mirrors the left side: the right item is the outermost one, so its outer edge gets
        // 12dp and the sub-right item carries the inner spacing.
        if (rightView != null) {
            if (subRightView != null) {
                rightView.setPadding(10, 0, DensityUtil.dip2px(getContext(), 12), 0);
                subRightView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, 0, 0);
            } else {
                rightView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
            }
            if (rightTextColor == -1) {
                if (rightView instanceof TextView) {
                }
            }
        }
        // Insertion order produces [left, subLeft] in the left container and [subRight, right] in
        // the right container. addViewInLayout clamps each index, so a missing earlier item does
        // not break the later insertions.
        addViewInLayout(llLeft, leftView, 0);
        addViewInLayout(llLeft, subLeftView, 1);
        addViewInLayout(llRight, subRightView, 0);
        addViewInLayout(llRight, rightView, 1);
        addViewInLayout(llCenter, titleView, 0);

        // The back listener is asked first, and a true result consumes the click. Otherwise, when
        // the context is a BaseActivity, its finishFragment is called. In this mode, left clicks
        // never reach OnTitlebarClickListener.
        if (isBackIcon) {
            leftView.setOnClickListener(v -> {
                if (!OnBackClick() && getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).finishFragment();
                }
            });
        } else {
            setViewOnClick(CLICK_ID_LEFT, leftView);
        }
        // Slots that resolved to null views are skipped inside setViewOnClick.
        setViewOnClick(CLICK_ID_SUB_LEFT, subLeftView);
        setViewOnClick(CLICK_ID_SUB_RIGHT, subRightView);
        setViewOnClick(CLICK_ID_RIGHT, rightView);
        setViewOnClick(CLICK_ID_TITLE, titleView);
    }

    /**
     * 动态设置标题
     */
    public void setTitleText(String text) {
        // If the title is not a TextView it is rebuilt from the stored icon and text. A rebuilt
        // view gets the CLICK_ID_TITLE click listener again.
        titleText = text;
        // A title built with text is a TextView, including the icon-as-background form, so it
        // changes in place. An icon-only ImageView title is rebuilt; with an icon set and non-null
        // text, it becomes a TextView with the icon as its background.
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(text);
        } else {
            if (titleView != null) {
                llCenter.removeView(titleView);
            }
            titleView = getTopItemView(titleIcon, titleText, titleTextSize, titleTextColor);
            addViewInLayout(llCenter, titleView, 0);
            setViewOnClick(CLICK_ID_TITLE, titleView);
        }
    }

    /**
     * 动态设置标题TextSize
     */
    public void setTitleTextSize(int textSize) {
        // The live TextView receives the value through setTextSize(int), which treats it as scaled
        // sp units.
        titleTextSize = textSize;
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setTextSize(textSize);
        }
    }

    /**
     * 动态设置标题TextColor(颜色)
     */
    public void setTitleTextColor(int textColor) {
        titleTextColor = textColor;
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(textColor);
        }
    }

    /**
     * 动态设置标题Icon
     */
    public void setTitleIcon(int iconId) {
        // An ImageView title updates in place. A TextView title is rebuilt instead; for example,
        // with titleText "" and a new icon, getTopItemView sees both values and returns a TextView
        // with the icon as its background, not an ImageView.
        titleIcon = iconId;
        if (titleView != null && titleView instanceof ImageView) {
            ((ImageView) titleView).setImageResource(iconId);
        } else {
            if (titleView != null) {
                llCenter.removeView(titleView);
            }
            titleView = getTopItemView(titleIcon, titleText, titleTextSize, titleTextColor);
            addViewInLayout(llCenter, titleView, 0);
            setViewOnClick(CLICK_ID_TITLE, titleView);
        }
    }

    /**
     * 动态设置左标题
     */
    public void setLeftText(String text) {
        leftText = text;
        // A text view updates in place and keeps whatever click handler it had.
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setText(text);
        } else {
            if (leftView != null) {
                llLeft.removeView(leftView);
            }
            // Rebuilding uses leftIcon and leftText even if the view was made in back-icon mode.
            // The rebuilt view gets the CLICK_ID_LEFT click listener.
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
            addViewInLayout(llLeft, leftView, 0);
            setViewOnClick(CLICK_ID_LEFT, leftView);
        }
    }

    /**
     * 动态设置左标题TextSize
     */
    public void setLeftTextSize(int textSize) {
        leftTextSize = textSize;
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setTextSize(textSize);
        }
    }

    /**
     * 动态设置左标题TextColor(颜色)
     */
    public void setLeftTextColor(int textColor) {
        leftTextColor = textColor;
        if (leftView != null && leftView instanceof TextView) {
            ((TextView) leftView).setTextColor(textColor);
        }
    }

    /**
     * 动态设置左Icon
     */
    public void setLeftIcon(int iconId) {
        // In back-icon mode the left view is an ImageView, so this path swaps only the image and
        // keeps the back click handler. A text left view is rebuilt and gets the CLICK_ID_LEFT
        // listener.
        leftIcon = iconId;
        if (leftView != null && leftView instanceof ImageView) {
            ((ImageView) leftView).setImageResource(iconId);
        } else {
            if (leftView != null) {
                llLeft.removeView(leftView);
            }
            leftView = getTopItemView(leftIcon, leftText, leftTextSize, leftTextColor);
            addViewInLayout(llLeft, leftView, 0);
            setViewOnClick(CLICK_ID_LEFT, leftView);
        }
    }

    /**
     * 动态设置右标题
     */
    public void setRightText(String text) {
        // A rebuilt right view is inserted at index 1, after the sub-right item. If there is no
        // sub-right item, the index clamps to 0.
        rightText = text;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setText(text);
        } else {
            if (rightView != null) {
                llRight.removeView(rightView);
            }
            rightView = getTopItemView(rightIcon, rightText, rightTextSize, rightTextColor);
            addViewInLayout(llRight, rightView, 1);
            setViewOnClick(CLICK_ID_RIGHT, rightView);
        }
    }

    /**
     * 动态设置右标题TextSize
     */
    public void setRightTextSize(int textSize) {
        rightTextSize = textSize;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setTextSize(textSize);
        }
    }

    /**
     * 动态设置右标题TextColor(颜色)
     */
    public void setRightTextColor(int textColor) {
        rightTextColor = textColor;
        if (rightView != null && rightView instanceof TextView) {
            ((TextView) rightView).setTextColor(textColor);
        }
    }

    /**
     * 动态设置右Icon
     */
    public void setRightIcon(int iconId) {
        // The same in-place versus rebuild rule as for the title applies, with the right view
        // inserted after any sub-right item.
        rightIcon = iconId;
        if (rightView != null && rightView instanceof ImageView) {
            ((ImageView) rightView).setImageResource(iconId);
        } else {
            if (rightView != null) {
                llRight.removeView(rightView);
            }
            rightView = getTopItemView(rightIcon, rightText, rightTextSize, rightTextColor);
            addViewInLayout(llRight, rightView, 1);
            setViewOnClick(CLICK_ID_RIGHT, rightView);
        }
    }

    /**
     * 动态设置右副标题
     */
    public void setSubRightText(String text) {
        // A rebuilt sub-right view goes to index 0, so it stays on the inner side of the right
        // item.
        subRightText = text;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setText(text);
        } else {
            if (subRightView != null) {
                llRight.removeView(subRightView);
            }
            subRightView = getTopItemView(subRightIcon, subRightText, subRightTextSize, subRightTextColor);
            addViewInLayout(llRight, subRightView, 0);
            setViewOnClick(CLICK_ID_SUB_RIGHT, subRightView);
        }
    }

    /**
     * 动态设置右副标题TextSize
     */
    public void setSubRightTextSize(int textSize) {
        subRightTextSize = textSize;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setTextSize(textSize);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE. It does nothing when the right slot has
     * no view.
     */
    public void setRightIconVisible(int visible) {
        if (rightView != null) {
            rightView.setVisibility(visible);
        }
    }

    /**
     * 动态设置右副标题TextColor(颜色)
     */
    public void setSubRightTextColor(int textColor) {
        subRightTextColor = textColor;
        if (subRightView != null && subRightView instanceof TextView) {
            ((TextView) subRightView).setTextColor(textColor);
        }
    }

    /**
     * 动态设置右副Icon
     */
    public void setSubRightIcon(int iconId) {
        // An ImageView sub-right item only swaps its image. Otherwise the item is rebuilt at index
        // 0 with the CLICK_ID_SUB_RIGHT listener.
        subRightIcon = iconId;
        if (subRightView != null && subRightView instanceof ImageView) {
            ((ImageView) subRightView).setImageResource(iconId);
        } else {
            if (subRightView != null) {
                llRight.removeView(subRightView);
            }
            subRightView = getTopItemView(subRightIcon, subRightText, subRightTextSize, subRightTextColor);
            addViewInLayout(llRight, subRightView, 0);
            setViewOnClick(CLICK_ID_SUB_RIGHT, subRightView);
        }
    }

    /**
     * 动态设置左副标题
     */
    public void setSubLeftText(String text) {
        // A rebuilt sub-left view goes to index 1, after the left item, or to 0 when the left slot
        // is empty.
        subLeftText = text;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setText(text);
        } else {
            if (subLeftView != null) {
                llLeft.removeView(subLeftView);
            }
            subLeftView = getTopItemView(subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
            addViewInLayout(llLeft, subLeftView, 1);
            setViewOnClick(CLICK_ID_SUB_LEFT, subLeftView);
        }
    }

    /**
     * 动态设置左副标题TextSize
     */
    public void setSubLeftTextSize(int textSize) {
        subLeftTextSize = textSize;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setTextSize(textSize);
        }
    }

    /**
     * 动态设置左副标题TextColor(颜色)
     */
    public void setSubLeftTextColor(int textColor) {
        subLeftTextColor = textColor;
        if (subLeftView != null && subLeftView instanceof TextView) {
            ((TextView) subLeftView).setTextColor(textColor);
        }
    }

    /**
     * 动态设置左副Icon
     */
    public void setSubLeftIcon(int iconId) {
        // An ImageView sub-left item only swaps its image. Otherwise the item is rebuilt at index
        // 1 with the CLICK_ID_SUB_LEFT listener.
        subLeftIcon = iconId;
        if (subLeftView != null && subLeftView instanceof ImageView) {
            ((ImageView) subLeftView).setImageResource(iconId);
        } else {
            if (subLeftView != null) {
                llLeft.removeView(subLeftView);
            }
            subLeftView = getTopItemView(subLeftIcon, subLeftText, subLeftTextSize, subLeftTextColor);
            addViewInLayout(llLeft, subLeftView, 1);
            setViewOnClick(CLICK_ID_SUB_LEFT, subLeftView);
        }
    }

    /**
     * 获取标题栏上的单个元素
     */
    private View getTopItemView(int iconRes, String text, float textSize, int textColor) {
        // Picks the view type from which values are present. Icon plus text gives a TextView with
        // the icon as its background drawable, icon only gives an ImageView, and text only gives a
        // TextView. With neither, the result is null. An empty string counts as text.
        View retView = null;
        if (iconRes != -1 && text != null) { // 文字图标
            TextView tv = new YzTextView(getContext());
            tv.setText(text);
            // Text is kept to one line of at most 15 ems and ellipsized at the end, so long labels
            // cannot push the other slots out of the bar.
            tv.setMaxEms(15);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine();
            // The -1 sentinel keeps the TextView's default size. Other values are treated as
            // pixels, which matches getDimension results from the attributes.
            if (textSize != -1)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            tv.setBackgroundResource(iconRes);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            retView = tv;
        } else if (iconRes != -1) {// 图标
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(iconRes);
            iv.setBackgroundColor(0);
            iv.setClickable(true);
            retView = iv;
        } else if (text != null) {// 文字
            TextView tv = new YzTextView(getContext());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxEms(15);
            tv.setText(text);
            tv.setClickable(true);
            if (textSize != -1)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            retView = tv;
        }
        // Only ImageViews get explicit params: the standard bar height and 5dp side margins.
        // TextViews get default params from the container when they are added.
        if (retView != null && retView instanceof ImageView) {
            retView.setClickable(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getContext().getResources().getDimensionPixelSize(R.dimen.topbar_height));
            params.rightMargin = DensityUtil.dip2px(getContext(), 5.f);
            params.leftMargin = DensityUtil.dip2px(getContext(), 5.f);
            retView.setLayoutParams(params);
        }
        return retView;
    }

    /**
     * 获取主题默认资源（返回图标或色值）
     */
    private int getDefaultResByTheme(int theme, int type) {
        switch (type) {
            case RES_TYPE_BACK_ICON:
                switch (theme) {
                    case TITLE_THEME_WHITE:
                    case TITLE_THEME_DEFAULT:
                        return R.mipmap.icon_back_black;
                    case TITLE_THEME_BLACK:
                    case TITLE_THEME_TRANSPARENT:
                    case TITLE_THEME_ORANGE:
                        return R.mipmap.icon_room_back;
                }
                break;
            case RES_TYPE_BACKGROUND:
                switch (theme) {
                    case TITLE_THEME_WHITE:
                    case TITLE_THEME_DEFAULT:
                        return getResources().getColor(R.color.topbar_default_color);
                    case TITLE_THEME_BLACK:
                        return getResources().getColor(R.color.title_bar_black);
                    case TITLE_THEME_TRANSPARENT:
                        return getResources().getColor(R.color.topbar_default_color_transparent);
                    case TITLE_THEME_ORANGE:
                        return getResources().getColor(R.color.topbar_default_color_orange);
                }
                break;
            case RES_TYPE_TEXT:
                switch (theme) {
                    case TITLE_THEME_WHITE:
                    case TITLE_THEME_DEFAULT:
                        return getResources().getColor(R.color.topbar_text_color_black);
                    case TITLE_THEME_BLACK:
                    case TITLE_THEME_TRANSPARENT:
                    case TITLE_THEME_ORANGE:
                        return getResources().getColor(R.color.topbar_text_color_white);
                }
                break;
        }

        throw new IllegalArgumentException("titlebar has exception");
    }

    /**
     * Null children are ignored. The index is clamped to the current child count; for example,
     * adding the right view at 1 into an empty container inserts it at 0.
     */
    private void addViewInLayout(LinearLayout viewGroup, View viewChild, int position) {
        if (viewChild != null) {
            viewGroup.addView(viewChild, Math.min(position, viewGroup.getChildCount()));
            if (viewGroup.getChildCount() != 0) {
                // The cast holds because a LinearLayout supplies LinearLayout.LayoutParams for a
                // child added without params. Setting the gravity centers the child vertically in
                // the bar.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewChild.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
            }
        }
    }

    /**
     * Replaces any listener already on the view, including the one set by an earlier rebuild.
     */
    private void setViewOnClick(int viewId, View view) {
        if (view != null) {
            view.setOnClickListener(new OnClickListener(viewId));
        }
    }

    /**
     * The listener field is read at click time, so setOnTitlebarClickListener can be called after
     * construction and still take effect.
     */
    private class OnClickListener implements View.OnClickListener {
        private int viewId;

        public OnClickListener(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(View v) {
            if (null != onTitlebarClickListener) {
                onTitlebarClickListener.onTitlebarClick(v, viewId);
            }
        }
    }

    /**
     * Works only when the context is a BaseActivity. getMethod finds the public method, including
     * an inherited one, on the activity's runtime class and caches it. The click id is then passed
     * to it. If there is no matching method, NoSuchMethodException reaches the caller.
     */
    private void initOnClick(int clickID) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (getContext() instanceof BaseActivity) {
            BaseActivity aty = (BaseActivity) getContext();
            if (method == null)
                method = aty.getClass().getMethod(methodName, int.class);
            if (method != null)
                method.invoke(getContext(), clickID);

        }

    }

    public interface OnTitlebarClickListener {
        public void onTitlebarClick(View target, int ClickID);
    }

    /**
     * Swaps a child for a new one at the same index in its parent. The old view must be attached,
     * because its parent is used directly. The slot fields are not updated, so getters such as
     * getRightView still return the old view.
     */
    public void setViewInBar(View what, View newView) {
        ViewGroup parent = (ViewGroup) what.getParent();
        int index = parent.indexOfChild(what);
        if (index >= 0) {
            parent.removeView(what);
            parent.addView(newView, index);
        }
    }

    public View getLeftView() {
        return leftView;
    }

    public View getSubLeftView() {
        return subLeftView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getSubRightView() {
        return subRightView;
    }

    /**
     * 设置底部线条是否可见
     */
    public void setLineViewVisibility(int visibility) {
        // Toggles the divider under the bar. initView sets it from isBottomLineVisible, which
        // defaults to visible.
        lineView.setVisibility(visibility);
    }

    public void setOnTitlebarClickListener(OnTitlebarClickListener onTitlebarClickListener) {
        this.onTitlebarClickListener = onTitlebarClickListener;
    }

    public void setOnBackClickListener(OnBackPressListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * Returns false when no back listener is set, and that result lets the default fragment finish
     * run.
     */
    public boolean OnBackClick() {
        return onBackClickListener != null ? onBackClickListener.onBackClick() : false;
    }

    /**
     * Return true from onBackClick to handle the back click yourself and skip finishFragment.
     */
    public interface OnBackPressListener {
        public boolean onBackClick();
    }
}
