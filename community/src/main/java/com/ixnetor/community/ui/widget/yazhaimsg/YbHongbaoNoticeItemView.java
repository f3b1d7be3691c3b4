/*
 * A notice row inflated from view_yb_hongbao_notice_item. It binds a diamond count, a room name,
 * the inherited time field and a tips icon, and it offers setters that write text into these views
 * plus a way to attach a click handler to the tips icon.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class YbHongbaoNoticeItemView extends BaseIxnetorSystemMsgView {
    private YzTextView yztv_diamond_num;
    private YzTextView yztv_room_name;
    private YzImageView yziv_hongbao_item_tips;

    public YbHongbaoNoticeItemView(@NonNull Context context) {
        this(context, null);
    }

    public YbHongbaoNoticeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * A null listener is ignored, so this method cannot clear a listener that was set earlier.
     */
    public void setTipsOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            yziv_hongbao_item_tips.setOnClickListener(listener);
        }
    }

    private void initView(Context context) {
        // The two-argument inflate attaches the layout to this view, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_yb_hongbao_notice_item, this);

        yztv_diamond_num = findViewById(R.id.yztv_diamond_num);
        yztv_room_name = findViewById(R.id.yztv_room_name);
        ixnetorMsgTime = (TextView) findViewById(R.id.ixnetor_msg_time);
        yziv_hongbao_item_tips = findViewById(R.id.yziv_hongbao_item_tips);
    }

    /**
     * Writes through the time field inherited from the base view, which initView assigned.
     */
    public void setYzMsgTime(String msgTime) {
        ixnetorMsgTime.setText(msgTime);
    }

    public void setDiamondNum(String diamondNum) {
        yztv_diamond_num.setText(diamondNum);
    }

    public void setRoomName(String roomName) {
        yztv_room_name.setText(roomName);
    }
}
