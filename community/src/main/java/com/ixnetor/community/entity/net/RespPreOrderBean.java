/*
 * Holds preId and five int values, diamond, gratisTime, follow, price and feesRatio, each private
 * behind a getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 创建单聊预付款记录
 */
public class RespPreOrderBean extends BaseBean {
	
	/**
	 * preId is the only String here; RespEndCallBean carries a field of the same name.
	 */
	private String preId;
	private int    diamond;
	private int    gratisTime;
	private int    follow;
	private int    price;
	/**
	 * feesRatio also appears alone in RespCallFeesRatioBean; the two are separate fields with no
	 * link in code.
	 */
	private int    feesRatio;
	
	public int getFeesRatio() {
		return feesRatio;
	}
	
	public void setFeesRatio(int feesRatio) {
		this.feesRatio = feesRatio;
	}
	
	public int getDiamond() {
		return diamond;
	}
	
	public int getGratisTime() {
		return gratisTime;
	}
	
	public void setGratisTime(int gratisTime) {
		this.gratisTime = gratisTime;
	}
	
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
	
	public String getPreId() {
		return preId;
	}
	
	public void setPreId(String preId) {
		this.preId = preId;
	}
	
	public int getPrice() {
		return price;
	}
	
	public void setPrice(int price) {
		this.price = price;
	}
	
	public int getFollow() {
		return follow;
	}
	
	public void setFollow(int follow) {
		this.follow = follow;
	}
	
}
