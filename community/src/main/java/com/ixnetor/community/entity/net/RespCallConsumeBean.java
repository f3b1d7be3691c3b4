/*
 * Holds two values for a call charge, checkPay as an int and diamond as a long, each read and
 * written through its own getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespCallConsumeBean extends BaseBean {

	private int checkPay;
	private long diamond;
	
	public int getCheckPay() {
		return checkPay;
	}
	
	public void setCheckPay(int checkPay) {
		this.checkPay = checkPay;
	}
	
	public long getDiamond() {
		return diamond;
	}
	
	public void setDiamond(long diamond) {
		this.diamond = diamond;
	}
	
}
