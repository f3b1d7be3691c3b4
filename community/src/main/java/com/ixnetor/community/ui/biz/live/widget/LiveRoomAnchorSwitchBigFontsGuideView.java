package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.util.SharedPrefUtils;

/**
 * One-time guide for the anchor once the live has started: swiping sideways switches the panel
 * to the anchor mode with big fonts. A tap removes it; it never shows again after that.
 */
public class LiveRoomAnchorSwitchBigFontsGuideView extends FrameLayout {

    private static final String KEY_SHOWN = "live_room_anchor_switch_big_fonts_guide_shown";

    public LiveRoomAnchorSwitchBigFontsGuideView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView arrows = new TextView(context);
        arrows.setText("\u21C6");
        arrows.setTextColor(Color.WHITE);
        arrows.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64);
        addView(arrows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    public void show(ViewGroup root) {
        if (root == null || SharedPrefUtils.readBoolean(KEY_SHOWN, false)) {
            return;
        }
        SharedPrefUtils.write(KEY_SHOWN, true);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
