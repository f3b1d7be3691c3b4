/*
 * Stores VIP price data as JSON in shared preferences under caller-given keys and builds tip texts
 * from string resources. savePriceJson serialises a price entity, and getPriceJson and getPriceMd5
 * parse it back. replaceStr substitutes placeholder words in a resource string with values from
 * the first price order or with a cancellation date.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public class VipHelper {

	private static VipHelper mVipHelper;

	/**
	 * Selects which tip text replaceStr builds.
	 */
	public enum TipsType {
		BUYTIPS, SUCCEEDTIPS, NOTENGOUGHTIPS, CANCELMONTH, CANCELMONTHSUCCEED
	}

	private VipHelper() {
	}

	public static synchronized VipHelper getInstance() {
		if (mVipHelper == null) {
			mVipHelper = new VipHelper();
		}
		return mVipHelper;
	}

	/**
	 * 保存价格json数据
	 */
	public void savePriceJson(VipPriceEntity baseBean, String key) {
		// An entity with an empty order list is not written, so any value previously saved under
		// the key stays in place.
		if (baseBean.getVipOrderList().size() != 0) {
			String json = JsonUtils.formatToJson(baseBean);
			SharedPrefUtils.write(key, json);
		}
	}

	/**
	 * 获取vip价格json数据
	 */
	public VipPriceEntity getPriceJson(String key) {

		// A missing key gives null, as does a parse result of null.
		String json = SharedPrefUtils.readString(key, null);
		if (json == null) {
			return null;
		} else {
			VipPriceEntity baseBean = JsonUtils.getBean(VipPriceEntity.class, json);

			if (baseBean == null) {
				return null;
			} else {
				return baseBean;
			}
		}
	}

	/**
	 * 获取vip价格的md5
	 * 
	 */
	public String getPriceMd5(String key) {
		// Parses the stored entity again and returns only its md5 field, or null under the same
		// conditions as getPriceJson.
		String json = SharedPrefUtils.readString(key, null);

		if (json == null) {
			return null;
		} else {
			VipPriceEntity baseBean = JsonUtils.getBean(VipPriceEntity.class, json);

			if (baseBean == null) {
				return null;
			} else {
				return baseBean.getMd5();
			}
		}
	}

	public String replaceStr(TipsType type, String content) {
		// Without a bean only NOTENGOUGHTIPS and CANCELMONTH yield text; the other types return an
		// empty string.
		return replaceStr(type, content, null);
	}

	public String replaceStr(TipsType type, String content, BaseBean baseBean) {

		String string = "";
		switch (type) {
		case BUYTIPS:

			if (baseBean == null) {
				return string;
			} else {
				VipPriceEntity buyEntity = (VipPriceEntity) baseBean;
				// The literal words desc and price in the resource text are replaced by the first
				// order's description and price; this reads index 0, so the bean must be a
				// VipPriceEntity with a non-empty order list.
				string = ResourceUtils.getString(R.string.buy_vip_tips).replace("desc", buyEntity.getVipOrderList().get(0).getTextDescription())
						.replace("price", buyEntity.getVipOrderList().get(0).getPrice() + "");
			}

			break;
		case SUCCEEDTIPS:

			if (baseBean == null) {
				return string;
			} else {
				VipPriceEntity succeedEntity = (VipPriceEntity) baseBean;
				string = ResourceUtils.getString(R.string.buy_vip_succeed_tips).replace("desc", succeedEntity.getVipOrderList().get(0).getTextDescription());
			}

			break;
		case NOTENGOUGHTIPS:
			string = ResourceUtils.getString(R.string.buy_vip_not_enough_baoshi_tips);
			break;
		case CANCELMONTH:
			string = ResourceUtils.getString(R.string.vip_cancel_month_tips);
			break;
		case CANCELMONTHSUCCEED:
			// The bean must be a CancelMonthBean here; the word failureTime is replaced by its
			// failure time formatted as year-month-day.
			if (baseBean == null) {
				return string;
			} else {
				CancelMonthBean cancelMonthBean = (CancelMonthBean) baseBean;
				string = ResourceUtils.getString(R.string.vip_cancel_month_succeed_tips).replace("failureTime", TimeUtils.timeParseYearMonthDay(cancelMonthBean.getFailureTime()));
			}
			break;
		default:
			break;
		}
		return string;
	}

}
