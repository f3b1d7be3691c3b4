/*
 * Shows a ranking row from rank 4 on: rank number, nickname coloured for a white background,
 * grade, avatar, score and level badge. setData stores the RankListEntity. onClick opens that
 * user's zone and then finishes the current BaseView.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.ixnetor.community.util.UiTool;

/**
 * 榜单4以后
 */
public class Rank4AfterView extends BaseCommonItemView {
	private RankListEntity rankData;
	private YzTextView ytv_rank_name, ytv_rank_time, ytv_real_people_num;
	private YzTextView ytv_rank_top_num;
	private YzImageView yiv_rank_face, yiv_rank_left_icon;
	private RichBgWithIconView rich_bg_with_icon;
	private CircleTextView circle_tv_user_grade;

	private BaseView baseView;

	/**
	 * Use this constructor when building rows in code; onClick calls baseView.finish(), which
	 * is skipped on a view built from XML where baseView is null.
	 */
	public Rank4AfterView(Context context, BaseView baseView) {
		super(context);
		this.baseView = baseView;
	}

	public Rank4AfterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_rank_4_after;
	}

	@Override
	public void init() {
		ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
		yiv_rank_face = findViewById(R.id.yiv_rank_face);
		yiv_rank_left_icon = findViewById(R.id.yiv_rank_left_icon);
		ytv_rank_name = findViewById(R.id.ytv_rank_name);
		ytv_rank_time = findViewById(R.id.ytv_rank_time);
		ytv_real_people_num = findViewById(R.id.ytv_real_people_num);
		rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
		circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		if (data != null) {
			rankData = (RankListEntity) data;
			// Positions 0 to 9 show the left icon. From position 10 on it is INVISIBLE, so it
			// still keeps its space in the layout.
			if (position >= 10) {
				yiv_rank_left_icon.setVisibility(INVISIBLE);
			} else {
				yiv_rank_left_icon.setVisibility(VISIBLE);
			}

			// Ranks above 999 switch to the over_4_digit size. For example, 1000 switches, while
			// 999 keeps Rank_list_num_font_big.
			if (rankData.rankId > 999) {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
			} else {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(R.dimen.Rank_list_num_font_big));
			}
			ytv_rank_top_num.setText(rankData.rankId + "");
			ytv_rank_name.setText(rankData.nickname);
			// getWhiteBgNameColor gives a colour resource id, which getColor resolves to a colour.
			ytv_rank_name.setTextColor(getResources().getColor(rankData.getWhiteBgNameColor()));
			circle_tv_user_grade.setTextContent(rankData.lev + "");
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face,
					R.mipmap.default_place_holder_circle);
			ytv_real_people_num.setText(rankData.score + "");
			// The badge is driven by rankData.level, while the grade circle shows rankData.lev;
			// the two fields are used separately.
			rich_bg_with_icon.setLevelIconByLevel(rankData.level);
		}
	}

	public void setData(Object data, int position, int myRankId) {
	}

	@Override
	public void onClick(View v) {
		if (rankData != null) {
			// Navigation is requested first, then the hosting BaseView is finished. With baseView
			// null, only goOtherZone runs, and it receives null.
			BusinessHelper.getInstance().goOtherZone(baseView, rankData.uid + "");
			if (baseView != null) {
				baseView.finish();
			}
		}
	}
}
