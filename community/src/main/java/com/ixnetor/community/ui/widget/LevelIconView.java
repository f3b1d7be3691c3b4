package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ixnetor.community.lib_level_util.LevelHotDataUiUpdateUtils;

/**
 * A user's level badge: the local level icon of the given level.
 */
public class LevelIconView extends AppCompatImageView {

    public LevelIconView(Context context) {
        super(context);
    }

    public LevelIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setlevelIcon(int level) {
        setImageResource(LevelHotDataUiUpdateUtils.getInstance().getLevelIconByLevelInLocal(level));
    }
}
