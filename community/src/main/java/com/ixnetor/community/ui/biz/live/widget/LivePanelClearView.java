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
import com.ixnetor.community.entity.net.room.RespJoinRoom;

/**
 * The cleared page of the panel (swiped away content): only the anchor name and room id stay.
 */
public class LivePanelClearView extends BaseCustomView {

    private TextView tvRoomInfo;

    public LivePanelClearView(@NonNull Context context) {
        super(context);
    }

    public LivePanelClearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        tvRoomInfo = new TextView(getContext());
        tvRoomInfo.setTextColor(Color.WHITE);
        tvRoomInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvRoomInfo.setShadowLayer(2, 1, 1, 0x80000000);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        int margin = DensityUtil.dip2px(getContext(), 10);
        params.topMargin = margin;
        params.rightMargin = margin;
        addView(tvRoomInfo, params);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        if (respJoinRoom != null && respJoinRoom.room != null) {
            tvRoomInfo.setText(respJoinRoom.room.nickName + "  ID:" + respJoinRoom.room.roomId);
        }
    }

    @Override
    public void reset() {
        super.reset();
        tvRoomInfo.setText("");
    }
}
