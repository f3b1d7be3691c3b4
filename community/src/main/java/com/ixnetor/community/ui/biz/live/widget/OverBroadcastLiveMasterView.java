package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

import java.util.Locale;

/**
 * The anchor's summary after the live ends: viewers, duration, new followers, dew and bonds won;
 * the back button calls the click listener.
 */
public class OverBroadcastLiveMasterView extends FrameLayout {

    public interface ViewOnClickListener {
        void viewOnClick();
    }

    private final YzImageView ivFace;
    private final TextView tvName;
    private final TextView tvCircusee;
    private final TextView tvDuration;
    private final TextView tvAttention;
    private final TextView tvDew;
    private final TextView tvZhaiTicket;
    private ViewOnClickListener viewOnClickListener;

    public OverBroadcastLiveMasterView(Context context) {
        super(context);
        ImageView background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.mipmap.broadcast_live_bg);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(text(context, R.string.cl_live_end_title, 20));
        ivFace = new YzImageView(context);
        int faceSize = DensityUtil.dip2px(context, 80);
        LinearLayout.LayoutParams faceParams = new LinearLayout.LayoutParams(faceSize, faceSize);
        faceParams.topMargin = DensityUtil.dip2px(context, 20);
        content.addView(ivFace, faceParams);
        tvName = text(context, 0, 16);
        content.addView(tvName);
        tvCircusee = text(context, 0, 14);
        content.addView(tvCircusee);
        tvDuration = text(context, 0, 14);
        content.addView(tvDuration);
        tvAttention = text(context, 0, 14);
        content.addView(tvAttention);
        tvDew = text(context, 0, 14);
        content.addView(tvDew);
        tvZhaiTicket = text(context, 0, 14);
        content.addView(tvZhaiTicket);
        TextView back = text(context, R.string.cl_live_end_back, 16);
        int padding = DensityUtil.dip2px(context, 12);
        back.setPadding(padding * 4, padding, padding * 4, padding);
        back.setBackgroundColor(0x33FFFFFF);
        back.setOnClickListener(v -> {
            if (viewOnClickListener != null) {
                viewOnClickListener.viewOnClick();
            }
        });
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        backParams.topMargin = DensityUtil.dip2px(context, 40);
        content.addView(back, backParams);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(content, contentParams);
    }

    static TextView text(Context context, int textRes, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 4);
        tv.setPadding(0, padding, 0, padding);
        if (textRes != 0) {
            tv.setText(textRes);
        }
        return tv;
    }

    /** Seconds as h:mm:ss. */
    static String formatDuration(long seconds) {
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    static String line(int labelRes, Object value) {
        return ResourceUtils.getString(labelRes) + "  " + value;
    }

    public void setRoomNameAndRoomFace(String nickname, String face) {
        tvName.setText(nickname);
        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(face), ivFace, R.mipmap.broadcast_live_bg);
    }

    public void setCircuseeNum(long looknum) {
        tvCircusee.setText(line(R.string.cl_live_end_viewers, looknum));
    }

    public void setBroadcastLiveDuration(long times) {
        tvDuration.setText(line(R.string.cl_live_end_duration, formatDuration(times)));
    }

    public void setAddAttention(long likenum) {
        tvAttention.setText(line(R.string.cl_live_end_new_fans, likenum));
    }

    public void setAddDew(long chipnum) {
        tvDew.setText(line(R.string.cl_live_end_dew, chipnum));
    }

    public void setAddZhaiTicket(long bonds) {
        tvZhaiTicket.setText(line(R.string.cl_live_end_bonds, bonds));
    }

    public void setViewOnClickListener(ViewOnClickListener listener) {
        this.viewOnClickListener = listener;
    }
}
