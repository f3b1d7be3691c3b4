/*
 * Read-only view of one share: wording, links, images and share way.
 */
package com.ixnetor.community.share;

public interface IShareContent {

	int getShareWay();

	String getContent();

	String getTitle();

	String getURL();

	String getImageUrl();

	String getMusicUrl();

	String getNetImageUrl();
}
