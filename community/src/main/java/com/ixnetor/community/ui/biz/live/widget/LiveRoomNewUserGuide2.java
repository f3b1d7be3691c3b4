package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * Guide that asks a new viewer to follow the anchor: the anchor's face and name with a follow
 * button. It is shown once per room until reset.
 */
public class LiveRoomNewUserGuide2 {

    private static final long AUTO_HIDE_DELAY = 5000;

    private final Context context;
    private Dialog dialog;
    private View.OnClickListener followClick;
    private String anchorName;
    private String anchorFace;
    private boolean shown;
    private final Runnable hideRunnable = this::hideGuide;

    public LiveRoomNewUserGuide2(Context context) {
        this.context = context;
    }

    public void setFollowClick(View.OnClickListener followClick) {
        this.followClick = followClick;
    }

    public void setAnchorInfo(String name, String faceUrl) {
        this.anchorName = name;
        this.anchorFace = faceUrl;
    }

    /**
     * @param stay true keeps the guide until it is hidden; otherwise it hides itself after 5 s
     */
    public void showGuide(boolean stay) {
        if (shown) {
            return;
        }
        shown = true;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dip2px(context, 10);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xCC000000);
        YzImageView face = new YzImageView(context);
        int size = DensityUtil.dip2px(context, 40);
        root.addView(face, new LinearLayout.LayoutParams(size, size));
        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(anchorFace), face, -1);
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setText(anchorName);
        name.setPadding(padding, 0, padding, 0);
        root.addView(name);
        TextView follow = new TextView(context);
        follow.setTextColor(Color.WHITE);
        follow.setText(R.string.follow);
        follow.setPadding(padding, padding / 2, padding, padding / 2);
        follow.setBackgroundColor(0xFFFF4081);
        follow.setOnClickListener(v -> {
            if (followClick != null) {
                followClick.onClick(v);
            }
            hideGuide();
        });
        root.addView(follow);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.TOP | Gravity.START);
            window.setDimAmount(0f);
        }
        dialog.show();
        if (!stay) {
            root.postDelayed(hideRunnable, AUTO_HIDE_DELAY);
        }
    }

    public void hideGuide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** A new room may show the guide again. */
    public void reset() {
        hideGuide();
        shown = false;
    }
}
