package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;

/**
 * The anchor's own layer of the panel: the running live time.
 */
public class LivePanelAnchorView extends BaseCustomView {

    private TextView tvLiveTime;

    public LivePanelAnchorView(@NonNull Context context) {
        super(context);
    }

    public LivePanelAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        tvLiveTime = new TextView(getContext());
        tvLiveTime.setTextColor(Color.WHITE);
        tvLiveTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvLiveTime.setShadowLayer(2, 1, 1, 0x80000000);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.topMargin = DensityUtil.dip2px(getContext(), 100);
        params.leftMargin = DensityUtil.dip2px(getContext(), 10);
        addView(tvLiveTime, params);
    }

    public TextView getLiveTimeUi() {
        return tvLiveTime;
    }

    @Override
    public void reset() {
        super.reset();
        tvLiveTime.setText("");
    }
}
