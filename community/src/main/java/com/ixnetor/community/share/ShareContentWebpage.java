/*
 * Holds webpage share content. The constructor stores and logs the fields, getShareWay always
 * reports the webpage way, and getMusicUrl always returns null.
 */
package com.ixnetor.community.share;

import com.ixtevo.utils.LogUtils;

public class ShareContentWebpage implements IShareContent {

	private String title;
	private String content;
	private String url;
	private String imageUrl;
	private String netImageUrl;

	public ShareContentWebpage(String title, String content, String url, String imageUrl, String netImageUrl) {
		this.title = title;
		this.content = content;
		this.url = url;
		this.imageUrl = imageUrl;
		this.netImageUrl = netImageUrl;
		// Every field, including null ones, is written to the info log at construction.
		LogUtils.i("title:" + title + " content:" + content + " url:" + url + " imageUrl" + imageUrl + " netImageUrl" + netImageUrl);
	}
	
	public ShareContentWebpage(String title, String content, String url) {
		// Text-only variant with both image fields null, so WeChat and Facebook sharing fall back
		// to the default launcher-icon image.
		this(title,content,url,null,null);
	}

	// 3 = webpage share way
	@Override
	public int getShareWay() {
		return 3;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getURL() {
		return url;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getMusicUrl() {
		return null;
	}

	@Override
	public String getNetImageUrl() {
		return netImageUrl;
	}
}
