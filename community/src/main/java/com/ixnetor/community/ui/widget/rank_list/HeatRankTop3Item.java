/*
 * Shows one of the first three entries of a heat ranking: member count, nickname tinted by level,
 * score, level icon and the avatar inside a CrownView. setData stores the RankListEntity and picks
 * the crown image from the adapter position. It lets LevelHotDataUiUpdateUtils colour the name and
 * set the level icon. onClick opens the stored user's zone unless the item was built for an
 * anchor.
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
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 榜单1-3
 */
public class HeatRankTop3Item extends BaseCommonItemView {
	private RankListEntity rankData;
	private YzTextView yztv_people_num;
	private YzTextView ytv_rank_name, ytv_rank_score;
	private CrownView cv_heat_top1;
	private YzImageView yiv_user_level;
	private boolean isAnchor;
	private BaseView baseView;

	public HeatRankTop3Item(Context context, BaseView baseView, boolean isAnchor) {
		super(context);
		this.isAnchor = isAnchor;
		this.baseView = baseView;
	}

	public HeatRankTop3Item(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_heat_top3_item;
	}

	@Override
	public void init() {
		yztv_people_num = findViewById(R.id.yztv_people_num);
		ytv_rank_name = findViewById(R.id.ytv_rank_name);
		ytv_rank_score = findViewById(R.id.ytv_rank_score);
		cv_heat_top1 = findViewById(R.id.cv_heat_top1);
		yiv_user_level = findViewById(R.id.yiv_user_level);
		// Default crown until setData picks one by position.
		cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top1);
		registerClick();

	}

	@Override
	public void setData(Object data, int position) {
		if (data != null) {
			rankData = (RankListEntity) data;
			yztv_people_num.setText(rankData.num);
			// Position, not rankId, decides the crown, so the item is meant to be bound at
			// positions 0 to 2.
			setTop3Crown(position);
			ytv_rank_name.setText(rankData.nickname);
			LevelHotDataUiUpdateUtils.getInstance()
					.updateLevelUiColor(rankData.level, ytv_rank_name, false);
			ytv_rank_score.setText(rankData.score + "");
			LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(rankData.level, yiv_user_level);

			// The avatar goes into the CrownView's own header image, not into a separate view.
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face),
					cv_heat_top1.getmHeaderIv(), R.mipmap.default_place_holder_circle);

		}
	}

	@Override
	public void onClick(View v) {
		if (!isAnchor && rankData != null) {
			BusinessHelper.getInstance().goOtherZone(baseView, rankData.uid + "");
		}
	}

	/**
	 * Maps positions 0, 1 and 2 to the first, second and third crown. Any other position keeps the
	 * crown already set, which is the first-place one after init or whatever an earlier bind left.
	 */
	private void setTop3Crown(int position) {
		switch (position) {
		case 0:
			// 第一名
			cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top1);
			break;
		case 1:
			// 第二名
			cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top2);
			break;
		case 2:
			// 第三名
			cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top3);
			break;
		default:
			break;
		}
	}

}
