/*
 * Has no fields or payload; only the object's type carries meaning.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 发布全局通知，刷新首页live liststyle mine页
 */
public class ModifyAvatarAndNickNameEvent {
	
	public ModifyAvatarAndNickNameEvent(){
	
	}
}
