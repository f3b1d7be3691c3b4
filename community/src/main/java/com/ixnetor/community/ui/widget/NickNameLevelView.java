/*
 * Shows a nickname with an optional level icon. At construction, XML attributes set the nickname's
 * size, color, line count, width in ems and end ellipsis. initData then sets the name and shows
 * the icon only for the rich-power flag, and a helper picks the icon for the given level.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewNicknameAndLevelLayoutBinding;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

public class NickNameLevelView extends LinearLayout {

    private ViewNicknameAndLevelLayoutBinding mBinding;
    /**
     * The only richPower value that shows the level icon.
     */
    private static final int RICH_POWER = 1;

    public NickNameLevelView(Context context) {
        this(context, null);
    }

    public NickNameLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_nickname_and_level_layout, this, true);
        //init attrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NickNameLevelView);
        // Attribute values of 0 are treated as unset throughout, so the layout's own text size,
        // color, lines and ems are kept.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(0, 0);
        if (dimensionPixelSize != 0) {
            mBinding.nicknameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
        }
        int color = typedArray.getColor(1, 0);
        if (color != 0) {
            mBinding.nicknameTv.setTextColor(color);
        }
        // Index 2 is read with getColor and used as an integer line count; only positive results
        // are applied.
        int lines = typedArray.getColor(2, 0);
        if (lines > 0) {
            mBinding.nicknameTv.setLines(lines);
        }
        int maxEms = typedArray.getColor(3, 0);
        if (maxEms > 0) {
            mBinding.nicknameTv.setMaxEms(maxEms);
        }
        // When true, text that overflows the width is cut with an ellipsis at its end.
        boolean benDot = typedArray.getBoolean(4, false);
        if (benDot) {
            mBinding.nicknameTv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void initData(String nickName, int userLevel, int richPower) {
        //设置昵称
        mBinding.nicknameTv.setText(nickName);
        //设置等级
        if (richPower == RICH_POWER) {
            mBinding.levelIcon.setVisibility(VISIBLE);
            LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(userLevel, mBinding.levelIcon);
        } else {
            mBinding.levelIcon.setVisibility(GONE);
        }
    }

    public void setNickName(String nickName) {
        // Null or empty names are ignored, so the current nickname stays.
        if (StringUtils.isNotEmpty(nickName)) {
            mBinding.nicknameTv.setText(nickName);
        }
    }
}
