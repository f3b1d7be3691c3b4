/*
 * Carries one read-only change code telling which profile fields changed, exposed only through
 * getModifyNickOrFace.
 */
package com.ixnetor.community.entity.im;

/**
 * 修改用户资料后的消息
 */
public class ModifyAvatarAndNickname {

	/**
	 * 1、头像、2、昵称
	 * modifyNickOrFace==1表示更改了头像
	 * modifyNickOrFace==2表示更改了昵称
	 * modifyNickOrFace==3既更改了头像,又更改了昵称
	 */
	private int modifyNickOrFace;

	public int getModifyNickOrFace() {
		return modifyNickOrFace;
	}
}
