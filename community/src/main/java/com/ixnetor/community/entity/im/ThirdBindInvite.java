/*
 * Holds the server's code for a third-party bind notice, returned by getModifyNickOrFace.
 */
package com.ixnetor.community.entity.im;

public class ThirdBindInvite {

	/**
	 * 如果第三方绑定 服务器会发 code=12
	 */
	private int code;

	public int getModifyNickOrFace() {
		return code;
	}
}
