/*
 * Turns second counts into readable durations with hour, minute and second units, and turns floats
 * into short strings with at most two decimals.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitUtils {

	public static String second2Hours(long sencond) {
		// e.g. 3725 gives 1時2分5秒 and 45 gives 45秒; minutes show whenever hours do, so 3600 gives
		// 1時0分0秒.
		long disHours = sencond / 3600;// 相差多少小时
		long disMin = sencond % 3600 / 60;// 相差多少分钟
		long disSec = sencond % 3600 % 60;// 相差多少秒

		StringBuffer sb = new StringBuffer();
		if (disHours > 0) {
			sb.append(disHours).append("時");
		}
		if (disMin > 0 || disHours > 0) {
			sb.append(disMin).append("分");
		}
		if (disSec >= 0) {
			sb.append(disSec).append("秒");
		}
		return sb.toString();
	}

	public static String roundingTime(int seconds) {
		int hours = seconds / 3600;// 相差多少小时
		int mins = seconds % 3600 / 60;// 相差多少分钟
		int second = seconds % 3600 % 60;// 相差多少秒
		String result;
		if (hours <= 0 && mins <= 0) {//小于一分钟
			result = second +  ResourceUtils.getString(R.string.time_unit_second);
		} else {//需要显示分钟或小时
			// Rounds to the nearest minute: 90 s gives 1 min plus (30+30)/60 = 1, so 2. The carry
			// is not moved into hours, so 3599 s shows 60 min.
			mins = mins + (second + 30) / 60;//满足30秒+1分钟
			// Without hours, the text starts with two spaces.
			result = (hours > 0 ? (hours +  ResourceUtils.getString(R.string.time_unit_hour_shortening)) : " ") + " " +
			         (mins > 0 ? (mins + ResourceUtils.getString(R.string.time_unit_minute_shortening)) : "");
		}
		return result;
	}

	/**
	 * 将浮点型数据转成最多两位小数的string,去掉末尾多余的0
	 */
	public static String formatFloat(float number) {
		String result;
		if(number==0){
			result = "0";
		}else{
			// An English locale keeps '.' as the separator, so the suffix checks match; e.g. 1.5
			// formats as 1.50 and loses its last 0, and 2 formats as 2.00 and becomes 2.
			DecimalFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
			result = decimalFormat.format(number);
			if (result.endsWith(".00")) {
				result = result.replace(".00", "");
			} else if (result.endsWith(".0")) {
				result = result.replace(".0", "");
			}else if(result.endsWith("0")){
				result = result.substring(0,result.length()-1);
			}
		}
		return result;
	}
}
