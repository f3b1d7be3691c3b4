/*
 * Holds the anchor's per-session data: the stream key, the chosen live way and a live-time clock
 * that adds server-reported time to time elapsed locally.
 */
package com.ixnetor.community.ui.biz.live.model;

import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

public class AnchorModelImpl extends AnchorContract.AnchorModel {

	private String roomKey;
	private long startTime;
	private long liveTime;
	private int liveWay;

	public AnchorModelImpl(int mLiveType, int roomId) {
		super(mLiveType, roomId);
	}

	@Override
	public void setRoomKey(String roomKey) {
		this.roomKey = roomKey;
	}

	public String getRoomKey() {
		return roomKey;
	}

	/**
	 * Example: startLive(60000) called at 1,000,000 ms and read at 1,030,000 ms returns 30,000 +
	 * 60,000 = 90,000.
	 */
	public long getTotalLiveTime() {
		return System.currentTimeMillis() - startTime + liveTime;
	}

	public void startLive(long liveTime) {
		this.liveTime = liveTime;
		startTime = System.currentTimeMillis();
	}

	public int getLiveWay() {
		return liveWay;
	}

	public void setLiveWay(int liveWay) {
		this.liveWay = liveWay;
	}
}
