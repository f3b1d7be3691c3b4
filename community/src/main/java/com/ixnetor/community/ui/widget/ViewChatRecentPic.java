package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

/**
 * One photo of the chat's recent-photos strip: the picture ({@code R.id.iv_recent}) with a check
 * box in its top-right corner ({@code R.id.iv_checkbox}, selected when picked).
 */
public class ViewChatRecentPic extends FrameLayout {

    public ViewChatRecentPic(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (120 * density);
        setLayoutParams(new ViewGroup.LayoutParams((int) (90 * density), height));
        setPadding((int) (2 * density), 0, (int) (2 * density), 0);
        YzImageView picture = new YzImageView(context);
        picture.setId(R.id.iv_recent);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView checkbox = new ImageView(context);
        checkbox.setId(R.id.iv_checkbox);
        StateListDrawable check = new StateListDrawable();
        check.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.icon_photo_select));
        check.addState(new int[]{}, getResources().getDrawable(R.mipmap.icon_photo_unselected));
        checkbox.setImageDrawable(check);
        int box = (int) (28 * density);
        LayoutParams lp = new LayoutParams(box, box, Gravity.TOP | Gravity.RIGHT);
        checkbox.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        addView(checkbox, lp);
    }
}
