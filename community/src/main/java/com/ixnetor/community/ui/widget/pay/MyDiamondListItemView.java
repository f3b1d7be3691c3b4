/*
 * Binds one recharge package entry to an inflated row: setData fills the diamond count, the price
 * for the current country, an optional dashed divider, a bonus line and a recommend marker. Both
 * constructors call initView, so the views are looked up once before any setData.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;

public class MyDiamondListItemView extends LinearLayout
{

	private TextView	tvDiamondNum;
	private TextView	tvGiveMore;
	private TextView	tvDiamondPrice;
	private View		vRecommend;
	private View		v_dash_line;

	public MyDiamondListItemView(Context context) {
		super(context);
		initView();
	}

	public MyDiamondListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		View view = View.inflate(getContext(), R.layout.view_buy_diamond_list, this);
		tvDiamondNum = view.findViewById(R.id.tv_buy_diamond_num);
		tvGiveMore = view.findViewById(R.id.tv_buy_diamond_give_more);
		tvDiamondPrice = view.findViewById(R.id.tv_buy_diamond_price);
		vRecommend = view.findViewById(R.id.v_buy_diamond_recommend);
		v_dash_line = view.findViewById(R.id.v_dash_line);
	}

	public void setData(RechargeHotData.DataEntity data, boolean showLine) {
		// A null entry leaves every view as it was.
		if (data != null) {
			tvDiamondNum.setText(data.diamond + "");
			RechargeHotData.DataEntity.PriceEntity priceEntity = data.getPriceEntityByCurrentCountry();
			if (priceEntity != null) {
				// Currency and price are joined with no separator; with no price for the country
				// the old price text stays.
				tvDiamondPrice.setText(priceEntity.currency + priceEntity.price);
			}
			if (showLine) {
				v_dash_line.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the row's height the same with or without the
				// line.
				v_dash_line.setVisibility(View.INVISIBLE);
			}
			// addnum takes precedence: addnum 0 and freenum 5 shows the give text with 5 in grey,
			// addnum 10 shows 10 in firefly_text_color whatever freenum is, and both 0 hide the
			// line while keeping its space.
			if (data.addnum == 0) {
				if (data.freenum == 0) {
					tvGiveMore.setVisibility(View.INVISIBLE);
				} else {
					tvGiveMore.setVisibility(View.VISIBLE);
					tvGiveMore.setTextColor(Color.parseColor("#c5c5c4"));
					tvGiveMore.setText(getContext().getString(R.string.give) + data.freenum
							+ getContext().getString(R.string.zhai_bi));
				}
			} else {
				tvGiveMore.setVisibility(View.VISIBLE);
				tvGiveMore.setTextColor(getResources().getColor(R.color.firefly_text_color));
				tvGiveMore.setText(getContext().getString(R.string.give) + data.addnum
						+ getContext().getString(R.string.yz_orange_diamond));
			}
			if (data.sale == 0) {
				vRecommend.setVisibility(View.INVISIBLE);
			} else {
				vRecommend.setVisibility(View.VISIBLE);
			}
		}
	}

}
