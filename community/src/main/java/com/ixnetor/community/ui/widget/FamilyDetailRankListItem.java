/*
 * General rank row built on the same layout as the charm rank row. It also hides the care icon and
 * the divider. It passes nickname, level and rich power to the name view, which handles level
 * styling. The rich background view is looked up but never filled here.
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
 * 通用排行榜的封装
 * <p/>
 */

public class FamilyDetailRankListItem extends RelativeLayout {

    /**
     * Used as the rich power when the member has no privilege object, so a missing privilege
     * counts as none.
     */
    private static final int NO_RICHPOWER = 0;

    private YzTextView itemIndex;

    private RichBgWithIconView richBgWithIconView;


    private YzImageView header;

    private CircleTextView memberLev;

    private NickNameLevelView memberName;

    private YzTextView rankCount;

    private View lineHorizontal;

    private YzImageView mCare;

    public FamilyDetailRankListItem(Context context) {
        this(context, null);
    }

    public FamilyDetailRankListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_popularity_rich_4_after_view, this, true);

        itemIndex = rootView.findViewById(R.id.ytv_rank_top_num);

        richBgWithIconView = rootView.findViewById(R.id.rich_bg_with_icon);

        header = rootView.findViewById(R.id.yiv_rank_face);

        memberLev = rootView.findViewById(R.id.circle_tv_user_grade);

        rankCount = rootView.findViewById(R.id.ytv_rank_score);

        memberName = rootView.findViewById(R.id.ytv_rank_name);

        lineHorizontal = rootView.findViewById(R.id.line_horizontal);

        // The divider and care icon are both hidden at creation, and nothing in this class shows
        // them again.
        lineHorizontal.setVisibility(GONE);

        mCare = rootView.findViewById(R.id.img_care);
        mCare.setVisibility(GONE);

    }

    public void initItemContent(FamilyDetailEntity.MembersEntity entity, int index) {

        itemIndex.setText(index + "");

        // Until the image loads, the circular placeholder is shown.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.face), header, R.mipmap.default_place_holder_circle);

        // Level and rich power go to the name view, while richBgWithIconView stays as the layout
        // left it. This differs from the charm row, which passes level to the rich background
        // instead.
        memberName.initData(entity.nickname, entity.level, entity.privilege != null ? entity.privilege.richPower : NO_RICHPOWER);

        memberLev.setTextContent(entity.lev + "");
        // The badge colour is fixed for every row.
        memberLev.setBackColor(Color.parseColor("#49EAF0"));

        // The score column shows charm here as well.
        rankCount.setText(entity.charm + "");
    }

}
