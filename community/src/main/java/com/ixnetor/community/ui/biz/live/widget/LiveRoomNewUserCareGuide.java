package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

/**
 * First-time guide under the anchor's card: a follow button pointing at the anchor (and, when
 * the room can be swiped, the hint that swiping changes the room). It is shown once, when
 * {@link #setAnchorTarget} gives it the view to stand under, and closes on a tap or after 5 s.
 */
public class LiveRoomNewUserCareGuide {

    private static final long AUTO_HIDE_DELAY = 5000;

    private final Context context;
    private View.OnClickListener followClick;
    private boolean roomSlideVisible;
    private PopupWindow popupWindow;
    private boolean shown;

    public LiveRoomNewUserCareGuide(Context context) {
        this.context = context;
    }

    public void setFollowClick(View.OnClickListener followClick) {
        this.followClick = followClick;
    }

    public void setRoomSlideVisible(boolean roomSlideVisible) {
        this.roomSlideVisible = roomSlideVisible;
    }

    /** Shows the guide under the target view (once). */
    public void setAnchorTarget(View target) {
        if (shown || target == null || target.getWindowToken() == null) {
            return;
        }
        shown = true;
        int padding = DensityUtil.dip2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xCC000000);
        TextView follow = new TextView(context);
        follow.setText(R.string.follow);
        follow.setTextColor(Color.WHITE);
        follow.setGravity(Gravity.CENTER);
        follow.setPadding(padding, padding / 2, padding, padding / 2);
        follow.setBackgroundColor(0xFFFF4081);
        follow.setOnClickListener(v -> {
            if (followClick != null) {
                followClick.onClick(v);
            }
            hide();
        });
        root.addView(follow);
        if (roomSlideVisible) {
            TextView slide = new TextView(context);
            slide.setText(R.string.live_room_slide_to_switch);
            slide.setTextColor(Color.WHITE);
            slide.setPadding(0, padding, 0, 0);
            root.addView(slide);
        }
        root.setOnClickListener(v -> hide());
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(target);
        root.postDelayed(this::hide, AUTO_HIDE_DELAY);
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
