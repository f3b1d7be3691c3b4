package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * A viewer's summary after the live ends: the anchor, how many watched and how long, and a follow
 * button while the viewer does not follow the anchor yet; the back button calls the click listener.
 */
public class OverBroadcastLiveLookerView extends FrameLayout {

    public interface ViewOnClickListener {
        void viewOnClick();
    }

    private final YzImageView ivFace;
    private final TextView tvName;
    private final TextView tvCircusee;
    private final TextView tvDuration;
    private final TextView tvConcern;
    private BaseView baseView;
    private int roomId;
    private ViewOnClickListener viewOnClickListener;
    private View.OnClickListener onRecommendAnchorClickListener;

    public OverBroadcastLiveLookerView(Context context) {
        super(context);
        ImageView background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.mipmap.broadcast_live_bg);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(OverBroadcastLiveMasterView.text(context, R.string.cl_live_end_title, 20));
        ivFace = new YzImageView(context);
        int faceSize = DensityUtil.dip2px(context, 80);
        LinearLayout.LayoutParams faceParams = new LinearLayout.LayoutParams(faceSize, faceSize);
        faceParams.topMargin = DensityUtil.dip2px(context, 20);
        content.addView(ivFace, faceParams);
        tvName = OverBroadcastLiveMasterView.text(context, 0, 16);
        content.addView(tvName);
        tvCircusee = OverBroadcastLiveMasterView.text(context, 0, 14);
        content.addView(tvCircusee);
        tvDuration = OverBroadcastLiveMasterView.text(context, 0, 14);
        content.addView(tvDuration);
        int padding = DensityUtil.dip2px(context, 12);
        tvConcern = OverBroadcastLiveMasterView.text(context, R.string.follow, 16);
        tvConcern.setPadding(padding * 4, padding, padding * 4, padding);
        tvConcern.setBackgroundColor(0x33FFFFFF);
        tvConcern.setOnClickListener(v -> followAnchor());
        LinearLayout.LayoutParams concernParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        concernParams.topMargin = DensityUtil.dip2px(context, 30);
        content.addView(tvConcern, concernParams);
        TextView back = OverBroadcastLiveMasterView.text(context, R.string.cl_live_end_back, 16);
        back.setPadding(padding * 4, padding, padding * 4, padding);
        back.setOnClickListener(v -> {
            if (viewOnClickListener != null) {
                viewOnClickListener.viewOnClick();
            }
        });
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        backParams.topMargin = DensityUtil.dip2px(context, 12);
        content.addView(back, backParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void followAnchor() {
        HttpUtils.followRoom(roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.httpRequestSuccess()) {
                    setConcernAnchorText(true);
                    YzToastUtils.show(R.string.flow_suc);
                } else {
                    result.toastDetail();
                }
            }
        });
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomNameAndRoomFace(String nickname, String face) {
        tvName.setText(nickname);
        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(face), ivFace, R.mipmap.broadcast_live_bg);
    }

    /** A followed anchor shows the followed text and the button does nothing. */
    public void setConcernAnchorText(boolean liked) {
        tvConcern.setText(liked ? R.string.cl_live_end_followed : R.string.follow);
        tvConcern.setEnabled(!liked);
    }

    public void setYzCircuseeNum(long looknum) {
        tvCircusee.setText(OverBroadcastLiveMasterView.line(R.string.cl_live_end_viewers, looknum));
    }

    public void setLiveDuration(long times) {
        tvDuration.setText(OverBroadcastLiveMasterView.line(R.string.cl_live_end_duration, OverBroadcastLiveMasterView.formatDuration(times)));
    }

    /** Clicks on a recommended anchor (a view whose tag is its room) go to this listener. */
    public void setOnRecommendAnchorClickListener(View.OnClickListener listener) {
        this.onRecommendAnchorClickListener = listener;
    }

    public void setViewOnClickListener(ViewOnClickListener listener) {
        this.viewOnClickListener = listener;
    }
}
