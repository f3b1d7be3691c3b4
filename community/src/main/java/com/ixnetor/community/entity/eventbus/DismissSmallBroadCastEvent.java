/*
 * Carries showState, either SHOWBROADCAST (1) or DISMISSBROADCAST (2). The constructor's
 * showsmallstate argument is stored there unchecked.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * @function 在关闭小窗口的时候，将自己所在观众页直播间回到前台的事件通知
 */
public class DismissSmallBroadCastEvent {

	public final static int SHOWBROADCAST = 1 ;
	public final static int DISMISSBROADCAST = 2;
	public int showState;
	public DismissSmallBroadCastEvent(int showsmallstate) {
		showState = showsmallstate;
	}
}
