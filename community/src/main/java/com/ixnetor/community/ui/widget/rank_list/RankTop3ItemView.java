/*
 * Renders one of the top three rank rows. setData casts the item to RankListEntity and keeps it in
 * rankData. It chooses a left icon in one of three orange shades by position and fills in the
 * rank, nickname, grade, score, avatar and level background. onClick reads the same rankData,
 * opens that user's zone and then closes the host BaseView. Before setData has run with non-null
 * data, clicks do nothing.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.UiTool;

/**
 * Desc 排行榜 前三排名
 */

public class RankTop3ItemView extends BaseCommonItemView {
    private RankListEntity rankData;

    private YzTextView ytv_rank_top_num;
    private YzTextView ytv_rank_name;
    private YzTextView ytv_rank_time;
    private YzTextView ytv_right_tip_text;
    private YzTextView ytv_right_num_text;

    private YzImageView yiv_rank_face;
    private YzImageView yiv_rank_left_icon;

    private RichBgWithIconView rich_bg_with_icon;
    private BaseView baseView;

    private CircleTextView circle_tv_user_grade;

    /**
     * This constructor stores the host used for navigation and finish. The AttributeSet
     * constructor leaves baseView null, so a click from that path navigates with a null host and
     * skips finish.
     */
    public RankTop3ItemView(Context context, BaseView _baseView) {
        super(context);
        this.baseView = _baseView;
    }

    public RankTop3ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rank_top_3;
    }

    @Override
    public void init() {

        ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
        ytv_rank_name = findViewById(R.id.ytv_rank_name);
        ytv_rank_time = findViewById(R.id.ytv_rank_time);
        ytv_right_tip_text = findViewById(R.id.ytv_right_tip_text);
        ytv_right_num_text = findViewById(R.id.ytv_right_num_text);

        yiv_rank_face = findViewById(R.id.yiv_rank_face);
        yiv_rank_left_icon = findViewById(R.id.yiv_rank_left_icon);
        rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
        circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);

        registerClick();
    }

    @Override
    public void setData(Object data, int position) {
        if (data != null) {
            // A non-RankListEntity item throws ClassCastException here. With null data, both the
            // views and the previous rankData stay unchanged.
            rankData = (RankListEntity) data;

            // Positions 0, 1 and 2 get the deep, middle and light orange icons. Any other position
            // leaves the icon as it was before.
            switch (position) {
                case 0:
                    yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_deep);
                    break;
                case 1:
                    yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_middle);
                    break;
                case 2:
                    yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_light);
                    break;
            }

            // Appending "" turns the number into text, so setText takes a CharSequence and does
            // not look the value up as a string resource id.
            ytv_rank_top_num.setText(rankData.rankId + "");
            ytv_rank_name.setText(rankData.nickname);
            // The name colour and the background icon at the end use the level field. The grade
            // circle shows the separate lev field.
            LevelHotDataUiUpdateUtils.getInstance().updateLevelUiColor(rankData.level, ytv_rank_name, true);
            circle_tv_user_grade.setTextContent(rankData.lev + "");
            ytv_right_num_text.setText(rankData.score + "");
            // UiTool converts face into the image source. The circular placeholder shows until
            // that image loads.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
            // Only the first row shows the tip text. The other rows set it to GONE, so a reused
            // view does not keep the first row's tip.
            if (position == 0) {
                ytv_right_tip_text.setVisibility(VISIBLE);
                ytv_right_tip_text.setText(R.string.people_here);
            } else {
                ytv_right_tip_text.setVisibility(GONE);
            }
            rich_bg_with_icon.setLevelIconByLevel(rankData.level);

        }
    }

    @Override
    public void onClick(View v) {
        if (rankData != null) {
            // The user id is passed as a string. The host is finished only after navigation has
            // been requested.
            BusinessHelper.getInstance().goOtherZone(baseView, rankData.uid + "");

            if (baseView != null) {
                baseView.finish();
            }

        }
    }


}
