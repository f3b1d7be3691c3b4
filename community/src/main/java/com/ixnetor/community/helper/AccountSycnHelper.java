/*
 * Holds, in one lazily created instance, the newest accepted sync time and rejects times that are
 * not newer.
 */
package com.ixnetor.community.helper;

/**
 * 单例辅助类，记录最近一次同步时间，只接受比它更新的时间
 *
 */
public class AccountSycnHelper {

	private static AccountSycnHelper instance;

	private long lastSyncTime = -1;

	private AccountSycnHelper() {
	}

	public static synchronized AccountSycnHelper instance() {
		if (null == instance) {
			instance = new AccountSycnHelper();
		}
		return instance;
	}

	/**
	 * -1 means nothing accepted yet. E.g. after 100, both 100 and 99 return false, while 101
	 * returns true and becomes the mark.
	 */
	public boolean checkLastSyncTime(long newTime) {
		/** 时间落后忽略该命令 */
		if (lastSyncTime != -1 && newTime <= lastSyncTime) {
			return false;
		}
		lastSyncTime = newTime;
		return true;
	}

}
