package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

/**
 * Cover shown while there is no picture: the blurred room cover behind a spinner (type 1, entering
 * the room), the cover alone while the anchor is away (2) or the stream stalls (3), nothing after
 * leaving (4); the anchor's OBS states put a background and a message on it.
 */
public class LiveWaitView extends BaseCustomView implements BaseLiveViewImpl.BaseLiveViewInterface {

    private ImageView ivBackground;
    private ProgressBar progressBar;
    private TextView tvMessage;
    private int waitType;

    public LiveWaitView(@NonNull Context context) {
        super(context);
    }

    public LiveWaitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        ivBackground = new ImageView(getContext());
        ivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvMessage = new TextView(getContext());
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setViewWaitType(1);
    }

    @Override
    public ImageView getBackgroundView() {
        return ivBackground;
    }

    /**
     * @param isBlurred the bitmap is blurred already; otherwise it is blurred here
     */
    public void setLoadBitmap(Bitmap bitmap, boolean isBlurred) {
        if (bitmap == null) {
            ivBackground.setImageResource(R.mipmap.broadcast_live_bg);
        } else {
            ivBackground.setImageBitmap(isBlurred ? bitmap : ImageUtil.getBlurBitmap(bitmap, 10));
        }
    }

    public void setViewWaitType(int type) {
        waitType = type;
        progressBar.setVisibility(type == 1 || type == 3 ? VISIBLE : GONE);
        tvMessage.setVisibility(GONE);
        if (type == 4) {
            ivBackground.setImageDrawable(null);
        }
    }

    public int getViewWaitType() {
        return waitType;
    }

    /**
     * The anchor's wait states: a background image and an optional message.
     */
    public void setAnchorWaitState(int state, int backgroundRes, String message) {
        waitType = state;
        progressBar.setVisibility(GONE);
        ivBackground.setImageResource(backgroundRes);
        tvMessage.setText(message);
        tvMessage.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }
}
