/*
 * Limits refreshes of five resource lists: checkNeedToDownLoadGift triggers one only after a full
 * day since the recorded start time. The first check with no start time just records now, so
 * nothing downloads until a day later unless downLoadGift is called or a time is set. The start
 * time lives in memory only.
 */
package com.ixnetor.community.helper;

import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.hotdata.RespGiftResourceList;
import com.ixnetor.community.entity.hotdata.RespWinningConfResourceList;
import com.ixnetor.community.entity.net.RespMotoringList;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;

public class GiftDownLoadTimeUtils {

	private static GiftDownLoadTimeUtils instance;
	private long currentTime;
	private long firstDownLoadGiftTime = -1;
	/**
	 * 24 hours in milliseconds, 86,400,000. Example: a start of 1,000 makes any check at
	 * 86,401,000 or later download.
	 */
	private long MORE_THAN_ONE_DAY = 1000 * 60 * 60 * 24;

	private GiftDownLoadTimeUtils() {

	}

	synchronized public static GiftDownLoadTimeUtils instance() {
		if (instance == null) {
			instance = new GiftDownLoadTimeUtils();
		}
		return instance;
	}

	/**
	 * 初次下载礼物时间（下载一次礼物之后下次判断的时间起点）
	 */
	public void setFirstDownLoadGiftTime(long downLoadGiftTime) {
		this.firstDownLoadGiftTime = downLoadGiftTime;
	}

	/**
	 * 判断是否需要下载
	 */
	public void checkNeedToDownLoadGift() {
		currentTime = System.currentTimeMillis();
		//第一次下载并且没有初次下载时间
		if (firstDownLoadGiftTime == -1) {
			firstDownLoadGiftTime = System.currentTimeMillis();
		}
		if ((firstDownLoadGiftTime + MORE_THAN_ONE_DAY) <= currentTime) {
			downLoadGift();
		}
	}

	/**
	 * 下载礼物信息
	 */
	public void downLoadGift() {
		ResourceListUpdateHelper.getInstance().getReourceList(null, true, 4, RespMotoringList.class);
		ResourceListUpdateHelper.getInstance().getReourceList(null, true, 2, RespGiftList.class);
		ResourceListUpdateHelper.getInstance().getReourceList(null, true, 1, RespGiftList.class);
		ResourceListUpdateHelper.getInstance().getReourceList(null, true, 5, RespGiftResourceList.class);
		ResourceListUpdateHelper.getInstance().getReourceList(null, true, 7, RespWinningConfResourceList.class);
		// The start point resets to the moment the requests were issued.
		setFirstDownLoadGiftTime(System.currentTimeMillis());
	}
}
