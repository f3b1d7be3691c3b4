/*
 * Shows the first-place family card. setData fills the name, master line, rank change and logo,
 * and makes the ranking icon and logo visible. showEmpty hides those two for an empty list.
 * cleanData blanks the text and logo and drops the entity. Only the logo is clickable; with an
 * entity bound, it opens the family detail page for the week held by RankListHelper.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.fragment.FamilyDetailFragment;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RankListTabView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

public class FamilyListTop1View extends BaseCommonItemView {
    public int mainIndex = -1;
    private YzTextView ytv_family_name;
    private YzTextView ytv_family_boss_name;
    private YzTextView ytv_rank_change;
    private YzImageView yziv_ranking_icon;
    private YzImageView cv_face;
    /**
     * Entity from the last setData. cleanData sets it back to null, which turns logo taps into
     * no-ops.
     */
    private FamilyRankListBean.RanklistEntity bean;

    public FamilyListTop1View(Context context) {
        super(context);
    }

    public FamilyListTop1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_familylist_top_1_view;
    }

    @Override
    public void init() {
        ytv_family_name = findViewById(R.id.ytv_family_name);
        ytv_family_boss_name = findViewById(R.id.ytv_family_boss_name);
        yziv_ranking_icon = findViewById(R.id.yziv_ranking_icon);
        ytv_rank_change = findViewById(R.id.ytv_rank_change);
        cv_face = findViewById(R.id.cv_face);
        // Only the logo is a click target, not the whole card.
        cv_face.setOnClickListener(this);
    }

    public void changeToRankListTab(int index) {
    }

    /**
     * 清除恢复初始态
     */
    public void cleanData() {
        // Visibility is not restored here, so a card hidden by showEmpty stays hidden until
        // setData runs.
        ytv_family_name.setText("");
        ytv_family_boss_name.setText("");
        ytv_rank_change.setText("");
        ViewUtils.setDrawableLeft(ytv_rank_change, null);
        cv_face.setImageResource(R.mipmap.icon_family_circle_default);
        bean = null;
    }

    @Override
    public void setData(Object data, int position) {
        // A null item returns early and leaves the current content as it was, including an
        // empty-state card.
        if (data == null)
            return;
        bean = (FamilyRankListBean.RanklistEntity) data;
        ytv_family_name.setText(bean.fname);
        // Same change rule as the other rank rows. 0 shows "--" in green. A negative value shows
        // its magnitude in gray with a down arrow. A positive value shows in green with an up
        // arrow, so comrank 2 shows 2 with the up arrow.
        if (bean.comrank == 0) {
            ytv_rank_change.setText("--");
            ViewUtils.setDrawableLeft(ytv_rank_change, null);
            ytv_rank_change.setTextColor(getResColor(R.color.main_green));
        } else if (bean.comrank < 0) {
            ytv_rank_change.setText(Math.abs(bean.comrank) + "");
            ytv_rank_change.setTextColor(getResColor(R.color.gray4_color));
            ViewUtils.setDrawableLeft(ytv_rank_change, R.mipmap.icon_rank_change_down);
        } else {
            ytv_rank_change.setText(bean.comrank + "");
            ytv_rank_change.setTextColor(getResColor(R.color.main_green));
            ViewUtils.setDrawableLeft(ytv_rank_change, R.mipmap.icon_rank_change_up);
        }
        ytv_family_name.setText(bean.fname);
        ytv_family_boss_name.setText(ResourceUtils.getString(R.string.family_mastar) + "：" + bean.mname);
        // Undoes showEmpty, so a card reused after an empty list becomes visible again.
        yziv_ranking_icon.setVisibility(VISIBLE);
        cv_face.setVisibility(VISIBLE);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.logo), cv_face, R.mipmap.icon_family_circle_default);

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; cv_face is the id registered in init.
        switch (v.getId()) {
            case R.id.cv_face:
                if (bean != null) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_userhomepage");
                    // The host context must be a BaseView or the cast throws.
                    FamilyDetailFragment.start((BaseView) getContext(), RankListHelper.getInstance().getWeek(), bean.fid + "");
                }
                break;
        }
    }

    public void setTabOnClickListener(RankListTabView.OnTabClickListener listener) {
    }

    /**
     * 处理空表情况
     */
    public void showEmpty() {
        // INVISIBLE keeps the space, so the card layout does not shift. The text is left as it
        // was, so cleanData is needed to blank it.
        yziv_ranking_icon.setVisibility(INVISIBLE);
        cv_face.setVisibility(INVISIBLE);
    }

}
