/*
 * Keeps process-wide state for a gift being sent: privilege, gift id, count, income figures, an
 * md5 value and a power value, set and read by other code through accessors.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.entity.Privilege;

public class CallGiftSenderHelper {
	private static CallGiftSenderHelper instance;
	private Privilege privilege;
	private String gid;
	private String num;
	private String income;
	private String totalIncome;
	private String md5;
	private int richPower;

	private CallGiftSenderHelper() {
	}

	/**
	 * Synchronized on the class, so concurrent first calls still create one instance.
	 */
	public static synchronized CallGiftSenderHelper instance()
	{
		if(instance == null){
			if(instance == null) {
				instance = new CallGiftSenderHelper();
			}
		}
		return instance;
	}

	public Privilege getPrivilege() {
		return privilege;
	}

	public void setPrivilege(Privilege privilege) {
		this.privilege = privilege;
	}


	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getNum() {
		return num;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getTotalIncome() {
		return totalIncome;
	}
	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setRichPower(int richPower){
		this.richPower = richPower;
	}
	/**
	 * Clears the gift fields, sets richPower to -1 and drops the singleton so the next instance()
	 * builds a fresh object; privilege is left as it was on this object.
	 */
	public void reset() {
		gid=null;
		num=null;
		income = null;
		totalIncome =null;
		instance=null;
		md5 = null;
		richPower = -1;
	}
}
