/*
 * Renders one row of a ranking list. setData casts the item to RankListEntity and fills the rank
 * number, the nickname with level and rich power, the score and the face. setThreeRank adds head
 * and name badges for positions 0 to 2. A tap notifies the optional OnOpenZoneListener and then
 * opens the user's zone page, but only when both data and a host view are present.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.NickNameLevelView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

/**
 * 守护排行 top2 之后的view 排名
 */

public class GuirenRank4AfterView extends BaseCommonItemView {

    private YzTextView ytv_rank_top_num;
    private NickNameLevelView ytv_rank_name;
    private YzTextView ytv_rank_score;
    private YzImageView yiv_rank_face;
    private RankListEntity rankData;
    /**
     * Set only by the fragment constructor, so rows inflated from XML ignore taps.
     */
    private BaseView view;
    private YzImageView mHeadBg;
    private YzImageView mHeadName;
    /**
     * Rich power given to the nickname view when the entry has no privilege object.
     */
    private static final int NO_RICHPOWER = 0;
    private boolean isFromRoom = false;
    private OnOpenZoneListener mOnOpenZoneListener;


    /**
     * Only the fragment's context is used; the fragment itself is not kept.
     */
    public GuirenRank4AfterView(YzBaseFragment dialogFragment, BaseView view) {
        super(dialogFragment.getContext());
        this.view = view;
    }

    public GuirenRank4AfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_guiren_protect_rank_4_after;
    }

    @Override
    public void init() {
        ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
        ytv_rank_name = findViewById(R.id.ytv_rank_name);
        ytv_rank_score = findViewById(R.id.ytv_rank_score);
        yiv_rank_face = findViewById(R.id.yiv_rank_face);
        mHeadBg = findViewById(R.id.head_bg);
        mHeadName = findViewById(R.id.head_name);
        registerClick();
    }

    @Override
    public void setData(Object data, int position) {
        // A null item leaves the row and rankData as they were last bound.
        if (null != data) {
            rankData = (RankListEntity) data;
            // The number shown comes from the entry's rankId, while the badges follow the adapter
            // position.
            ytv_rank_top_num.setText("" + rankData.rankId);
            ytv_rank_top_num.setVisibility(View.VISIBLE);
            ytv_rank_name.initData(rankData.nickname, rankData.getLevel(), rankData.privilege != null ? rankData.privilege.richPower : NO_RICHPOWER);
            ytv_rank_score.setText("" + rankData.score);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
            setThreeRank(rankData, position);
        }
    }

    @Override
    public void onClick(View v) {
        if (rankData != null && view != null) {
            if (mOnOpenZoneListener != null) {
                // Fires before navigation, and only when navigation will happen.
                mOnOpenZoneListener.onPenZone();
            }
            BusinessHelper.getInstance().goZonePage(view, "" + rankData.uid);
        }
    }

    /**
     * Positions above 2 hide both badges but keep their space, and 0, 1 and 2 each set their own
     * pair of images. A negative position matches none of the three, so the badges become visible
     * with whatever images they last held.
     */
    private void setThreeRank(RankListEntity data, int position) {
        if (position > 2) {
            mHeadBg.setVisibility(View.INVISIBLE);
            mHeadName.setVisibility(View.INVISIBLE);
        }
        else {
            mHeadBg.setVisibility(View.VISIBLE);
            mHeadName.setVisibility(View.VISIBLE);
            if (position == 0) {
                mHeadBg.setImageResource(R.mipmap.icon_protect_head_top_bg);
                mHeadName.setImageResource(R.mipmap.icon_protect_name_top);
            }
            if (position == 1) {
                mHeadBg.setImageResource(R.mipmap.icon_protect_head_second_bg);
                mHeadName.setImageResource(R.mipmap.icon_protect_name_second);
            }
            if (position == 2) {
                mHeadBg.setImageResource(R.mipmap.icon_protect_head_three_bg);
                mHeadName.setImageResource(R.mipmap.icon_protect_name_three);
            }
        }
    }

    public interface OnOpenZoneListener {
        void onPenZone();
    }

    public void setOnOpenZoneListener(OnOpenZoneListener onOpenZoneListener) {
        mOnOpenZoneListener = onOpenZoneListener;
    }
}
