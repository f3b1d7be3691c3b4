package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.DensityUtil;

public class UiTool {

	public static void modifyTextViewDrawable(TextView textView, int image, int gravity) {
		Drawable drawable = ContextCompat.getDrawable(textView.getContext(), image);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

		// 画在哪个方向上的图标
		switch (gravity) {
		// Left also matches START and right END. A gravity not listed leaves the compound
		// drawables untouched.
		case Gravity.LEFT:
		case Gravity.START:
			textView.setCompoundDrawables(drawable, null, null, null);
			break;
		case Gravity.RIGHT:
		case Gravity.END:
			textView.setCompoundDrawables(null, null, drawable, null);
			break;
		case Gravity.TOP:
			textView.setCompoundDrawables(null, drawable, null, null);
			break;
		case Gravity.BOTTOM:
			textView.setCompoundDrawables(null, null, null, drawable);
			break;
		}
	}

	/**
	 * 动态画分割线
	 * @param context
	 * @param midColor 画中间的颜色
	 * @param headerAndLeftColor 画头部和左边颜色 如果为空则不画
	 * @param width 宽度
	 * @param height 高度
	 * @param leftPX 头到左边界的距离
	 * @return
	 */
	public static Drawable getDividerBitmap(Context context, int midColor, Integer headerAndLeftColor, int width, int height,
			int leftPX) {
		// Only leftPX is converted from dp to px; width and height are used as raw pixels for the
		// bitmap size.
		int left = DensityUtil.dip2px(context, leftPX);
		Bitmap.Config config = Bitmap.Config.ARGB_4444;
		Bitmap bmp = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();

		// A null header color skips the first segment, so the area from 0 to left stays
		// transparent.
		if (headerAndLeftColor != null) {
			paint.setColor(headerAndLeftColor);
			canvas.drawLine(0, 0, left, 0, paint);
		}
		paint.setColor(midColor);
		// The line lies on row 0 with the default hairline stroke, so taller bitmaps are
		// transparent below the top row.
		canvas.drawLine(left, 0, width, 0, paint);
		return new BitmapDrawable(bmp);
	}

	/**
	 * 隐藏键盘
	 *
	 * @param activity
	 * @return 隐藏结果 ： true 隐藏成功 ， false 隐藏失败
	 */
	public static boolean hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Returns false without calling the IME when no view in the activity has focus.
		return view != null && hideKeyboard(view);
	}

	public static boolean hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	private static String getPreFix(final String urlSuffix) {

		// The prefix is the photo host only for non-empty relative paths, for example "a/b.jpg"
		// becomes the photo host followed by "a/b.jpg". Absolute http(s) URLs get an empty prefix.
		return TextUtils.isEmpty(urlSuffix) || urlSuffix.startsWith("http://") || urlSuffix.startsWith("https://") ? "" : HostManager.getInstance().get().getPhoto();

	}

	private static String getWebFix(final String urlSuffix) {

		return TextUtils.isEmpty(urlSuffix) || urlSuffix.startsWith("http://") || urlSuffix.startsWith("https://") ? "" : HostManager.getInstance().get().getWeb();

	}

	public static String getMiddleSizePic(String url) {

		// Empty or null URLs are returned unchanged; otherwise the photo host prefix is applied
		// the same way whatever the extension.
		if (!StringUtils.isEmpty(url)) {

			if (url.endsWith("png") || url.endsWith("jpg")) {
				url = getPreFix(url) + url;
			} else {
				url = getPreFix(url) + url;
			}
		}

		return url;
	}

	public static String getSrcPic(String url) {

		// No empty check here, so a null url concatenates to the string "null".
		return getPreFix(url) + url;
	}

	/**
	 * 取得网络的地址,直接显示用
	 * @param url
	 * @return
	 */
	public static String getWebSrc(String url) {

		// Same rule as the photo prefix, but the prefix comes from the web host instead.
		return getWebFix(url) + url;
	}

	public static String fixCommonUrl(String url) { return getPreFix(url) + url; }

	public static String getMsgMiddlePic(String url) {

		// Message images always go through the API host with a fixed download path, even when url
		// is already absolute.
		return HostManager.getInstance().get().getApi() + "/msg/img/down/" + url;
	}

	public static String getMsgSrcPic(String url) {

		return HostManager.getInstance().get().getApi() + "/msg/img/down/" + url;
	}

}
