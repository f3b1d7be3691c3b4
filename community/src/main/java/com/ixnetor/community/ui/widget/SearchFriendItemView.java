/*
 * Renders one friend-search result row. It inflates its layout, and setData fills in the nickname
 * and a fixed 38dp avatar. A tap on the row opens that user's zone page through BusinessHelper,
 * using the BaseView supplied at construction.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

public class SearchFriendItemView extends LinearLayout implements View.OnClickListener {
    private SearchFriendListBean.DataBean friendEntity;
    private YzTextView friendName;
    private YzImageView friendHead;
    private Context mContext;
    private ToZonePageListener toZonePageListener;
    private RichBgWithIconView richBgIconView;
    private BaseView baseView;

    public SearchFriendItemView(BaseView baseView) {
        super(baseView.getContext());
        mContext = baseView.getContext();
        this.baseView = baseView;
        initView();
    }


    /**
     * This constructor leaves baseView null, and onClick passes that null to goZonePage.
     */
    public SearchFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_search_add_friend_info_item, this, true);
        friendName = findViewById(R.id.yztv_add_friend_nickname);
        friendHead = findViewById(R.id.yziv_friend_head);
        findViewById(R.id.linear_item).setOnClickListener(this);
    }

    /**
     * An argument that is not a DataBean, including null, leaves the previous entity in place, so
     * the row redraws the last data it was given.
     */
    public void setData(Object o) {
        if (o instanceof SearchFriendListBean.DataBean) {
            friendEntity = (SearchFriendListBean.DataBean) o;
        }

        if (friendEntity != null) {
            friendName.setText(friendEntity.getNickname());
            // The avatar is requested at 38dp converted to pixels for both width and height, with
            // a circular placeholder shown until it loads.
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(friendEntity.getFaceimg()), friendHead, DensityUtil.dip2px(getContext(), 38), DensityUtil.dip2px(getContext(), 38), R.mipmap.default_place_holder_circle);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_item:
                if (friendEntity != null) {
                    // The numeric uid is turned into a String by concatenation before being passed
                    // on.
                    BusinessHelper.getInstance().goZonePage(baseView, friendEntity.getUid() + "");
                }
                break;
        }
    }

    public interface ToZonePageListener {
        void toZonePage(SearchFriendListBean.DataBean friendEntity);
    }

    public void setToZonePageListener(ToZonePageListener toZonePageListener) {
        this.toZonePageListener = toZonePageListener;
    }


}
