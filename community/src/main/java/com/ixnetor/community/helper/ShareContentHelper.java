/*
 * Builds shareable webpage objects. Activity shares pass their text through unchanged. Viewer and
 * anchor shares run the href, title, content and img of a server config entry through placeholder
 * substitution, and the anchor variant takes the anchor's details from the logged-in account.
 * Placeholders with an "i" prefix get the current user's values, and the plain ones get the
 * anchor's.
 */
package com.ixnetor.community.helper;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.util.UiTool;

/**
 * 分享内容帮助类
 */

public class ShareContentHelper {

	public static ShareContentWebpage getShareActivityWebpage(String webpageTitle, String webpageContent, String webpageUrl) {
		return new ShareContentWebpage(webpageTitle, webpageContent, webpageUrl, null, null);
	}
	public static ShareContentWebpage getViewerShareContent(RespUserConfig.LiveshareEntity entity,String anchorFace,String anchorUid,String anchorNickName){
		String url = replaceAll(entity.href,anchorFace,anchorUid,anchorNickName);
		String title = replaceAll(entity.title, anchorFace, anchorUid, anchorNickName);
		String content = replaceAll(entity.content, anchorFace, anchorUid, anchorNickName);
		String img  = replaceAll(entity.img, anchorFace, anchorUid, anchorNickName);
		return new ShareContentWebpage(title,content,url,null,img);
	}
	/**
	 * The anchor here is the current user, so #uid# and #iuid# resolve to the same uid.
	 */
	public static ShareContentWebpage getAnchorShareContent(RespUserConfig.LiveshareEntity entity){
		String anchorFace = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
		String anchorName = AccountInfoUtils.getCurrentUser().nickname;
		String anchorUid = AccountInfoUtils.getCurrentUid();
		String href = replaceAll(entity.href, anchorFace, anchorUid, anchorName);
		String title = replaceAll(entity.title, anchorFace, anchorUid, anchorName);
		String content = replaceAll(entity.content, anchorFace, anchorUid, anchorName);
		String img  = replaceAll(entity.img, anchorFace, anchorUid, anchorName);
		return new ShareContentWebpage(title,content,href,null,img);
	}
	/**分享内容替换*/
	private static String replaceAll(String content, String anchorFace, String anchorUid, String anchorNickName) {
		String lastNeed = content;
		try {
			// #iuid#-#iface#-#inickname#
			lastNeed = lastNeed.replace("#inickname#", AccountInfoUtils.getCurrentUser().nickname);
			lastNeed = lastNeed.replace("#iface#", AccountInfoUtils.getCurrentUser().face);
			lastNeed = lastNeed.replace("#iuid#", AccountInfoUtils.getCurrentUid());
			// When anchorUid is null, the anchor placeholders stay in the text unchanged. For
			// example, "#nickname# is live" keeps its placeholder.
			if (anchorUid != null) {
				lastNeed = lastNeed.replace("#uid#", anchorUid);
				lastNeed = lastNeed.replace("#face#", anchorFace);
				lastNeed = lastNeed.replace("#nickname#", anchorNickName);
			}
		} catch (Exception e) {
			LogUtils.e("替换分享内容出错");
		}
		return lastNeed;
	}
}
