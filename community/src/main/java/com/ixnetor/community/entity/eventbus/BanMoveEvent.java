/*
 * Carries BAN_MOVE (1) or ENABLE_MOVE (2) in type; the constructor accepts any int.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 禁止浮标移动
 */
public class BanMoveEvent {
	public final static int BAN_MOVE = 0x01;
	public final static int ENABLE_MOVE = 0x02;
	public int type;
	
	public BanMoveEvent(int type){
		this.type = type;
	}
}
