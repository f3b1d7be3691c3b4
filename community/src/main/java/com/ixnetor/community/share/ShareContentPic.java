package com.ixnetor.community.share;

/**
 * A picture to share, given by the path of its local file (share way 2, image); it has no text,
 * title or link.
 */
public class ShareContentPic implements IShareContent {

	private String imageUrl;

	public ShareContentPic(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	// 2 = image share way
	@Override
	public int getShareWay() {
		return 2;
	}

	@Override
	public String getContent() {
		return null;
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
		return imageUrl;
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
