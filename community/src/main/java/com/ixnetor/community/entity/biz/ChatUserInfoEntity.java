/*
 * Holds the public profile and relationship fields of the other user in a one-to-one chat, with a
 * helper that picks the name to show.
 */
package com.ixnetor.community.entity.biz;

import android.text.TextUtils;

/**
 * 描述:单聊时，正在显示的聊天对象(用户)信息，具有如下的功能:
 * 
 * 1. 保存uid,nickName,age,constellation,sex等信息，用于展示在聊天端的顶部。 2. 保存该用户的交友关系， 用于展示用户的交友关系。
 * 
 */
public class ChatUserInfoEntity
{
	/** 用户id **/
	public String uid;
	/** 用户昵称 **/
	public String nickname;
	/** 用户备注 **/
	public String remarkName;
	/** 用户的头像url **/
	public String face;
	/** 用户的年龄 **/
	public int age;
	/** 用户的性别 **/
	public int sex;
	/** 等级 **/
	public int level;
	/** 星座 **/
	public String constellation;
	/** 是否是朋友关系 。true为朋友，false为非朋友 **/
	public boolean isFriend;
	/** 用户是否被拉黑 **/
	public boolean inBlackList;
	public long mid;

	public ChatUserInfoEntity(String uid, String nickname, int sex, boolean isFriend, boolean inBlackList)
	{
		super();
		this.uid = uid;
		this.nickname = nickname;
		this.sex = sex;
		this.isFriend = isFriend;
		this.inBlackList = inBlackList;
	}

	public ChatUserInfoEntity()
	{
	}

	public String getDisplayName()
	{
		// Prefers the remark name and falls back to the nickname when the remark is null or empty.
		// The result can still be null if nickname was never set.
		return TextUtils.isEmpty(this.remarkName) ? this.nickname : this.remarkName;
	}
}
