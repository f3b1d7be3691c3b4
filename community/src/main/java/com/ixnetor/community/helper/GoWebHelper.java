/*
 * Opens WebViewFragment through a BaseView, passing options as FragmentIntent extras, and maps
 * RecordType codes to record or payment page URLs. The goWeb methods differ only in which of
 * extra_url, extra_share, extra_need_auth and extra_share_type they set. An extra left out is
 * simply absent from the intent. The singleton is created lazily without synchronization.
 */
package com.ixnetor.community.helper;

import android.app.Activity;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GoWebHelper {
	/**
	 * Source-only IntDef: lint limits parameters marked RecordType to these constants, and the
	 * codes skip 2 to 5.
	 */
	@Retention(RetentionPolicy.SOURCE) @IntDef({
			RecordType.BAOSHI_EXPENSES, RecordType.BAOSHI_RECHARGE, RecordType.PAY_TYPE_PAYPEL, RecordType
			.PAY_TYPE_GASH, RecordType.PAY_TYPE_ALIPAY, RecordType.PAY_TYPE_WECHATPAY, RecordType.PAY_TYPE_MOLPAY,
			RecordType
					.DEW_EXPENSES, RecordType.DEW_RECHARGE,RecordType.GOLE_FIREFLY_EXPENSES, RecordType.GOLE_FIREFLY_RECHARGE
	}) public @interface RecordType {
		// These ints are what getWebShiUrl switches on, so changing one changes which page an
		// existing caller gets.
		int BAOSHI_EXPENSES = 0, BAOSHI_RECHARGE = 1, PAY_TYPE_PAYPEL = 6, PAY_TYPE_GASH = 7, PAY_TYPE_ALIPAY = 8,
				PAY_TYPE_WECHATPAY = 9, PAY_TYPE_MOLPAY = 10, DEW_EXPENSES = 11, DEW_RECHARGE = 12,GOLE_FIREFLY_EXPENSES = 13, GOLE_FIREFLY_RECHARGE = 14;
	}

	private static GoWebHelper instance;

	public static GoWebHelper getInstance() {
		if (null == instance) {
			instance = new GoWebHelper();
		}
		return instance;
	}

	public void goWeb(BaseView view, String extraUrl, Class<? extends Activity> rightButtonClickIntentAcy,
					  Class<? extends RootFragment> rightButtonClickTo, String extraRightText, int extraShareType,
					  boolean extraHasShare, boolean extraNeedAutoAuth, boolean extraBackKeyReturn) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", extraUrl);
		intent.putBoolean("extra_share", extraHasShare);
		intent.putBoolean("extra_need_auth", extraNeedAutoAuth);
		intent.putInt("extra_share_type", extraShareType);
		view.startFragment(intent);
	}

	/**
	 * Same as starting getDefaultWebViewIntent: url and auth only, with no share extras.
	 */
	public void goWebDefault(BaseView view, String extraUrl, boolean needAutoAuth) {
		view.startFragment(getDefaultWebViewIntent(extraUrl, needAutoAuth));
	}

	/**
	 * Sets a share type but always writes extra_share as false.
	 */
	public void goWebWithShare(BaseView view, String extraUrl, int extraShareType, boolean needAutoAuth) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", extraUrl);
		intent.putBoolean("extra_share", false);
		intent.putBoolean("extra_need_auth", needAutoAuth);
		intent.putInt("extra_share_type", extraShareType);
		view.startFragment(intent);
	}

	/**
	 * Sets the share flag but no share type.
	 */
	public void goWebShare(BaseView view, String extraUrl, boolean needAutoAuth, boolean isShare) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", extraUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putBoolean("extra_need_auth", needAutoAuth);
		view.startFragment(intent);
	}

	/**
	 * Like the four-argument overload, plus the share type taken from shareFrom.
	 */
	public void goWebShare(BaseView view, String extraUrl, boolean needAutoAuth, boolean isShare, int shareFrom) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", extraUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putInt("extra_share_type", shareFrom);
		intent.putBoolean("extra_need_auth", needAutoAuth);
		view.startFragment(intent);
	}

	/**
	 * Builds the intent without starting it, carrying only url and auth, so callers can add extras
	 * or start it themselves.
	 */
	public FragmentIntent getDefaultWebViewIntent(String extraUrl, boolean needAutoAuth) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", extraUrl);
		intent.putBoolean("extra_need_auth", needAutoAuth);
		return intent;
	}

	/**
	 * Each declared RecordType has a case, so null comes back only for other ints, such as 2.
	 * Record types map to fixed paths through WebUrlHelper; payment types fill in the pay URL
	 * template.
	 */
	public
	@Nullable
	String getWebShiUrl(@RecordType int recordType) {
		String url = null;
		switch (recordType) {
			case RecordType.BAOSHI_EXPENSES:
				url = WebUrlHelper.getInstance().getUrl("/cherry/recording/consum.html");
				break;
			case RecordType.BAOSHI_RECHARGE:
				url = WebUrlHelper.getInstance().getUrl("/cherry/recording/money.html");
				break;
			case RecordType.PAY_TYPE_ALIPAY:
				// Every literal paytype in the template becomes the channel name; if the template
				// has no paytype, the URL comes back unchanged.
				url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_CHERRYPAY), "paytype", "ALIPAY");
				break;
			case RecordType.PAY_TYPE_GASH:
				url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_CHERRYPAY), "paytype", "GASHP99PAY");
				break;
			case RecordType.PAY_TYPE_MOLPAY:
				url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_CHERRYPAY), "paytype", "MOLPAY");
				break;
			case RecordType.PAY_TYPE_PAYPEL:
				url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_CHERRYPAY), "paytype", "PAYPALPAY");
				break;
			case RecordType.PAY_TYPE_WECHATPAY:
				url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_CHERRYPAY), "paytype", "WECHATPAY");
				break;
			case RecordType.DEW_EXPENSES:
				url = WebUrlHelper.getInstance().getUrl("/cherry/dew/dewConsum.html");
				break;
			case RecordType.DEW_RECHARGE:
				url = WebUrlHelper.getInstance().getUrl("/cherry/dew/devMoney.html");
				break;
			case RecordType.GOLE_FIREFLY_EXPENSES:
				url = WebUrlHelper.getInstance().getUrl("/cherry/dew/consum.html");
				break;
			case RecordType.GOLE_FIREFLY_RECHARGE:
				url = WebUrlHelper.getInstance().getUrl("/cherry/dew/money.html");
				break;
		}
		return url;
	}

	/**
	 * String.replace swaps every occurrence as plain text, not as a regex. Example: a/paytype/x
	 * with paytype and MOLPAY gives a/MOLPAY/x. A null url throws.
	 */
	public String replaceUrl(@NonNull String url, String replceName, String name) {
		return url.replace(replceName, name);
	}

}
