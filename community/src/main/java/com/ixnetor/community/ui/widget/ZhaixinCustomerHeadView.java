/*
 * Header row for the customer-service entry: inflates an avatar, title, unread badge, time and
 * emoji-capable subtitle and exposes them as public fields for the caller to fill. A tap anywhere
 * on the row opens the customer-service screen through KeFuFragment, passing the stored BaseView.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * Describe:客服首页头部
 */

public class ZhaixinCustomerHeadView extends LinearLayout implements View.OnClickListener {
    /**
     * Takes the BaseView that onClick later hands to KeFuFragment.startDefault.
     */
    public ZhaixinCustomerHeadView(@NonNull Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
        initView();
    }

    private void initView() {
        // The two-argument inflate attaches the children to this view, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_zhaixin_top_view, this);
        yzivHeadView = findViewById(R.id.head_view);
        tvTitle = findViewById(R.id.tv_title); //标题
        tvUnread = findViewById(R.id.tv_unread);
        tvTime = findViewById(R.id.tv_time);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        // The listener sits on the whole row, so a tap on any part of it reaches onClick unless a
        // child consumes it.
        setOnClickListener(this);
    }

    public BaseView baseView;
    public YzImageView yzivHeadView; //头像
    public YzTextView tvTitle; //标题
    public BottomBarView tvUnread; //未读消息
    public YzTextView tvTime; //消息时间
    public EmojiconTextView tvSubtitle; //子标题

    /**
     * This constructor takes no BaseView, so baseView holds only what is assigned to the public
     * field afterwards.
     */
    public ZhaixinCustomerHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void onClick(View v) {
        KeFuFragment.startDefault(baseView);
    }
}
