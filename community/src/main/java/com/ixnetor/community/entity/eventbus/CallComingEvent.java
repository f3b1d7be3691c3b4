/*
 * Signals one of three call actions in type: STOP_VOICE 0, OPEN_VOICE 1, FINISH 2.
 */
package com.ixnetor.community.entity.eventbus;

public class CallComingEvent {
	public static final int STOP_VOICE = 0;
	public static final int OPEN_VOICE = 1;
	public static final int FINISH = 2;
	public int type = 0;
	
	public CallComingEvent(int type){
		this.type = type;
	}
}
