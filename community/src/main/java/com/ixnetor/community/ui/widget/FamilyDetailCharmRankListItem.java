/*
 * Row of a family member charm ranking. It inflates a shared rank-row layout, keeps its child
 * views, and hides the divider. initItemContent fills the row from one member entity: rank number,
 * level frame and icon, face image, nickname, grade badge and charm score.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.util.UiTool;

/**
 * <p/>
 *
 * 对家族成员魅力排行条目的封装
 * <p/>
 */

public class FamilyDetailCharmRankListItem extends RelativeLayout {

    private YzTextView itemIndex;

    private RichBgWithIconView richBgWithIconView;


    private YzImageView header;

    private CircleTextView memberLev;

    private NickNameLevelView memberName;

    private YzTextView rankCount;

    private View lineHorizontal;

    public FamilyDetailCharmRankListItem(Context context) {
        this(context, null);
    }

    public FamilyDetailCharmRankListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        // Uses the same layout as FamilyDetailRankListItem, so both rows look alike and differ
        // only in what initItemContent fills in.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_popularity_rich_4_after_view, this, true);

        itemIndex = rootView.findViewById(R.id.ytv_rank_top_num);

        richBgWithIconView = rootView.findViewById(R.id.rich_bg_with_icon);

        header = rootView.findViewById(R.id.yiv_rank_face);

        memberLev = rootView.findViewById(R.id.circle_tv_user_grade);

        rankCount = rootView.findViewById(R.id.ytv_rank_score);

        memberName = rootView.findViewById(R.id.ytv_rank_name);

        lineHorizontal = rootView.findViewById(R.id.line_horizontal);

        // The divider is hidden once here and never shown again by this class.
        lineHorizontal.setVisibility(GONE);
    }

    public void initItemContent(FamilyDetailEntity.MembersEntity entity, int index) {

        // The index is shown exactly as passed, so the caller decides whether ranks start at 0 or
        // 1.
        itemIndex.setText(index + "");

        // Level selects both the face frame and the level icon; this row does not use the
        // rich-power nickname styling.
        richBgWithIconView.setFaceBgAndLevelIconByLevel(entity.level);

        // The face goes through UiTool.getSrcPic and shows the circular placeholder until it
        // loads.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.face), header, R.mipmap.default_place_holder_circle);

        memberName.setNickName(entity.nickname);

        memberLev.setTextContent(entity.lev + "");
        // The badge background is the same fixed colour on every row, whatever the grade.
        memberLev.setBackColor(Color.parseColor("#49EAF0"));

        // The score column shows charm.
        rankCount.setText(entity.charm + "");
    }

}
