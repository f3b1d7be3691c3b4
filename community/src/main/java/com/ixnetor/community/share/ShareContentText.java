package com.ixnetor.community.share;

/**
 * A plain text to share (share way 1, text); it has no title, link or picture.
 */
public class ShareContentText implements IShareContent {

	private String content;

	public ShareContentText(String content) {
		this.content = content;
	}

	// 1 = text share way
	@Override
	public int getShareWay() {
		return 1;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getURL() {
		return null;
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public String getMusicUrl() {
		return null;
	}

	@Override
	public String getNetImageUrl() {
		return null;
	}
}
