/*
 * Holds preId, fromUid and bonds for ending a call, each private behind a getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespEndCallBean extends BaseBean {
	
	/**
	 * preId : 单聊预付款记录主键ID
	 * fromUid : （可选）送礼人UID
	 */
	
	private String preId;
	/**
	 * fromUid is a long while bonds is an int; both read 0 until set.
	 */
	private long   fromUid;
	private int    bonds;
	
	public int getBonds() {return bonds;}
	
	public void setBonds(int bonds) {this.bonds = bonds;}
	
	public String getPreId() {
		return preId;
	}
	
	public void setPreId(String preId) {
		this.preId = preId;
	}
	
	public long getFromUid() {
		return fromUid;
	}
	
	public void setFromUid(long fromUid) {
		this.fromUid = fromUid;
	}
	
}
