/*
 * Wraps Android SharedPreferences behind a numeric type chosen at construction and maps that type
 * to a preference file name on every read or write. Shared types map to fixed file names. The
 * per-user types build the name from AccountInfoUtils.getIntUid() and throw YzException when that
 * uid is 0. Getters without a default fall back to 0, 0L or an empty string, and each write or
 * remove changes one key through apply().
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtevo.rx.YzException;

public class YzSharedPreferenceHelper {
	/**
	 * Chooses the file in getSharePreference. It is resolved again on every call and never cached,
	 * so a per-user helper follows whatever uid is current at that moment.
	 */
	private int spType;

	private Context context;
	// The common default SharedPreference type
	public static final int SP_TYPE_COMMON_DEFAULT = 65537;
	// The SharedPreference type for the hot resource list
	public static final int SP_TYPE_COMMON_HOT_RESOURCE_LIST = 65538;
	// The per-user default SharedPreference type
	private static final int SP_TYPE_USER_DEFAULT = 131073;
	// The per-user SharedPreference type for unread data
	public static final int SP_TYPE_USER_UNREAD = 131074;

	/**
	 * Any int is accepted here, because the type is only checked when a getter or writer runs. A
	 * per-user type with no uid therefore fails at its first use, not when the helper is built.
	 */
	public YzSharedPreferenceHelper(int type, Context context) {
		this.context = context;
		this.spType = type;
	}

	public static YzSharedPreferenceHelper buildCommonDefault(Context context) {
		return new YzSharedPreferenceHelper(SP_TYPE_COMMON_DEFAULT, context);
	}

	/**
	 * Gives outside callers the private per-user type. The file name becomes user_default_
	 * followed by the uid, so uid 42 gives user_default_42.
	 */
	public static YzSharedPreferenceHelper buildUserDefault(Context context) {
		return new YzSharedPreferenceHelper(SP_TYPE_USER_DEFAULT, context);
	}

	/**
	 * Unknown types fall through to the common default file, so a mistyped constant silently reads
	 * and writes "IxneTorTraceFileName" instead of failing.
	 */
	private SharedPreferences getSharePreference(Context context, int shareType) {
		String shareName;
		switch (shareType) {
			case SP_TYPE_COMMON_DEFAULT:
			default:
				shareName = "IxneTorTraceFileName";
				break;
			case SP_TYPE_COMMON_HOT_RESOURCE_LIST:
				shareName = "common_hot_resource_list";
				break;
			case SP_TYPE_USER_DEFAULT:
				// Both per-user cases throw when the uid is 0 and never open a file named with
				// that 0, such as user_default_0.
				if (AccountInfoUtils.getIntUid() == 0) {
					throw new YzException("没有获取到UID," + "这个share写入必须先登录");
				}
				shareName = "user_default_" + AccountInfoUtils.getIntUid();
				break;
			case SP_TYPE_USER_UNREAD:
				if (AccountInfoUtils.getIntUid() == 0) {
					throw new YzException("没有获取到UID," + "这个share写入必须先登录");
				}
				shareName = "user_unread_" + AccountInfoUtils.getIntUid();
				break;
		}
		return context.getSharedPreferences(shareName, Context.MODE_PRIVATE);
	}

	public long getLong(String key, long defaultValue) {
		return getSharePreference(context, spType).getLong(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return getSharePreference(context, spType).getString(key, defaultValue);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return getSharePreference(context, spType).getBoolean(key, defaultValue);
	}

	/**
	 * Reads an int and widens it to long. Like other SharedPreferences getters, it throws
	 * ClassCastException if the key was stored with another type.
	 */
	public long getInt(String key, int defaultValue) {
		return getSharePreference(context, spType).getInt(key, defaultValue);
	}

	public float getFloat(String key, float defaultValue) {
		return getSharePreference(context, spType).getFloat(key, defaultValue);
	}

	public long getLong(String key) {
		return getSharePreference(context, spType).getLong(key, 0L);
	}

	public String getString(String key) {
		return getSharePreference(context, spType).getString(key, "");
	}

	public long getInt(String key) {
		return getSharePreference(context, spType).getInt(key, 0);
	}

	public float getFloat(String key) {
		return getSharePreference(context, spType).getFloat(key, 0);
	}

	/**
	 * apply() updates the in-memory map at once and writes to disk in the background. A read right
	 * after sees the new value, but a process kill before the write can lose it.
	 */
	public void write(String key, long value) {
		getSharePreference(context, spType).edit().putLong(key, value).apply();
	}

	public void write(String key, int value) {
		getSharePreference(context, spType).edit().putInt(key, value).apply();
	}

	public void write(String key, float value) {
		getSharePreference(context, spType).edit().putFloat(key, value).apply();
	}

	public void write(String key, String value) {
		getSharePreference(context, spType).edit().putString(key, value).apply();
	}

	public void write(String key, boolean value) {
		getSharePreference(context, spType).edit().putBoolean(key, value).apply();
	}

	public void remove(String key) {
		getSharePreference(context, spType).edit().remove(key).apply();
	}
}
