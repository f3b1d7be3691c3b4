/*
 * Shows one heat-ranking row built from a RankListEntity: rank number, nickname, score and avatar.
 * setData casts the bound object to RankListEntity, fills the text views and loads the face
 * picture with a circular placeholder. It keeps the entity so onClick can open that user's zone
 * through BusinessHelper. The code-built constructor supplies baseView and the isAnchor flag, and
 * when isAnchor is true clicks do nothing.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

/**
 * 榜单4以后
 */
public class HeatRankItemView extends BaseCommonItemView {
	private RankListEntity rankData;
	private YzTextView ytv_rank_top_num, ytv_rank_name, ytv_rank_score;
	private YzImageView yiv_rank_face;
	private RichBgWithIconView rich_bg_with_icon;
	/**
	 * When true, onClick skips navigation; a view built from XML leaves this false and baseView
	 * null.
	 */
	private boolean isAnchor;
	private BaseView baseView;
	private DialogFragment dialog;
	private YzImageView yzImNum;

	public HeatRankItemView(Context context, BaseView baseView, boolean isAnchor, DialogFragment dialog) {
		super(context);
		this.isAnchor = isAnchor;
		this.baseView = baseView;
		this.dialog = dialog;
	}

	public HeatRankItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_heat_rank_item;
	}

	@Override
	public void init() {
		ytv_rank_top_num = findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = findViewById(R.id.ytv_rank_name);
		ytv_rank_score = findViewById(R.id.ytv_rank_score);
		yiv_rank_face = findViewById(R.id.yiv_rank_face);
		rich_bg_with_icon = findViewById(R.id.rich_bg_with_icon);
		yzImNum = findViewById(R.id.im_num);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		// A null item leaves the row showing what it held before, and rankData keeps the previous
		// entity.
		if (data != null) {
			rankData = (RankListEntity) data;
			ytv_rank_top_num.setText(rankData.rankId + "");
			ytv_rank_name.setText(rankData.nickname);
			ytv_rank_score.setText(rankData.score + "");
			// Rows here show the rank as text and hide the im_num image.
			ytv_rank_top_num.setVisibility(View.VISIBLE);
			yzImNum.setVisibility(View.GONE);

			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face,
					R.mipmap.default_place_holder_circle);
		}
	}

	@Override
	public void onClick(View v) {
		if (!isAnchor && rankData != null) {
			BusinessHelper.getInstance().goOtherZone(baseView, rankData.uid + "");
		}
	}

}
