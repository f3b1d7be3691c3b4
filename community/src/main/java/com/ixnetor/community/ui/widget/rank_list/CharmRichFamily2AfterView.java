/*
 * Renders one family ranking row from a FamilyRankListBean.RanklistEntity. setData writes the
 * rank, family name, master name, rank change and logo, and keeps the entity for onClick. onClick
 * then opens the family detail page for the week held by RankListHelper. init binds the child
 * views and makes the whole row clickable, so it must run before setData. The two public setters
 * let a list adapter change the row background and the divider's right margin.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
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
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

public class CharmRichFamily2AfterView extends BaseCommonItemView {

    private YzTextView ytv_rank;
    private YzTextView ytv_family_name;
    private YzTextView ytv_family_boss_name;
    private YzTextView ytv_rank_change;
    private YzImageView yiv_rank_face;
    private RelativeLayout relative_root_layout;
    private View line_horizontal;
    /**
     * Entity from the last non-null setData; it stays null until then, which onClick checks before
     * doing anything.
     */
    FamilyRankListBean.RanklistEntity bean;
    private YzImageView yzImageViewNum;

    public CharmRichFamily2AfterView(Context context) {
        super(context);
    }

    public CharmRichFamily2AfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_family_rank_list_2_after;
    }

    @Override
    public void init() {
        // The row itself is the click target, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
        ytv_rank = findViewById(R.id.ytv_rank);
        ytv_family_name = findViewById(R.id.ytv_family_name);
        ytv_family_boss_name = findViewById(R.id.ytv_family_boss_name);
        ytv_rank_change = findViewById(R.id.ytv_rank_change);
        yiv_rank_face = findViewById(R.id.yiv_rank_face);
        relative_root_layout = findViewById(R.id.relative_root_layout);
        // The divider line is looked up under the id named view.
        line_horizontal = findViewById(R.id.view);
        yzImageViewNum = findViewById(R.id.iv_rank_list_num);
    }

    @Override
    public void setData(Object data, int position) {
        // A null item returns early and leaves every child showing whatever the previous binding
        // wrote.
        if (data == null)
            return;
        bean = (FamilyRankListBean.RanklistEntity) data;
        ytv_rank.setText(String.valueOf(bean.rank));
        // Text size is chosen by rank range: below 100, 100 to 999, and 1000 up each use their own
        // dimension. For rank 250 the middle branch picks Rank_list_num_font_big_over_6_digit.
        if (bean.rank < 100) {
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        }else if (bean.rank >= 100&&bean.rank<1000){
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_6_digit));
        }else {
            ytv_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
        }
        ytv_rank.setTextColor(getResColor(R.color.family_rank_list_ranking_color));
        ytv_family_name.setText(bean.fname);
        // comrank is the change in position. 0 shows "--" in green with no arrow. A negative value
        // shows its magnitude in gray with a down arrow, so -3 shows 3. A positive value shows the
        // number in green with an up arrow.
        if (bean.comrank == 0) {
            ytv_rank_change.setText("--");
            // Clearing the left drawable matters because a reused row may still carry an arrow
            // from an earlier entity.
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
        // The master line is the localized label, a full-width colon and the master's name.
        ytv_family_boss_name.setText(ResourceUtils.getString(R.string.family_mastar) + "：" + bean.mname);
        yiv_rank_face.setOtherCircleHolder(R.mipmap.icon_family_circle_default);
        // The logo path is resolved by UiTool.getSrcPic, and the default family circle is passed
        // as the loader's placeholder.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.logo), yiv_rank_face, R.mipmap.icon_family_circle_default);
    }

    @Override
    public void onClick(View v) {
        if (bean == null)
            return;
        LogUtils.i("-----------bean------------->" + bean.toString());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_userhomepage");
        // getContext() must be a BaseView or the cast throws. The family id is turned into a
        // string and passed with the current week.
        FamilyDetailFragment.start((BaseView) getContext(), RankListHelper.getInstance().getWeek(), bean.fid + "");
    }

    public void setRootLayoutBackgroundResource(int resid) {
        relative_root_layout.setBackgroundResource(resid);
    }

    public void setBottomLineMargin(int margin) {
        // The cast assumes the divider sits in a RelativeLayout. The params object is changed in
        // place, so the new margin shows on the divider's next layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line_horizontal.getLayoutParams();
        layoutParams.rightMargin = margin;
    }
}
