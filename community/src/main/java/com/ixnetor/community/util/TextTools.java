/*
 * Checks phone numbers, country codes and passwords by plain length, prefix and number tests on
 * the given strings.
 */
package com.ixnetor.community.util;

import com.ixtevo.utils.StringUtils;

public class TextTools {

	public static boolean isPhoneNumber(String phoneNumber) {
		return phoneNumber.length() == 11 && phoneNumber.startsWith("1");
	}

	public static boolean chineseCountryCode(String countryCode) {
		countryCode = countryCode.replace("+", "");
		countryCode = countryCode.replace(" ", "");
		// Spaces and any plus sign are stripped first, so "+86" and "+ 86" both compare equal to
		// 86.
		int sCountyCode = StringUtils.toInt(countryCode);
		return sCountyCode == 86;
	}

	// 只对长度6以上有效判断
	public static boolean isPassword(String password) {
		return !StringUtils.isEmpty(password) && password.length() >= 6;
	}

}
