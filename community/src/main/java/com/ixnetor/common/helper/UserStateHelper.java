/*
 * Combines a user's live flag and video-call switch and status into one of four display states,
 * through a single lazily created instance.
 */
package com.ixnetor.common.helper;

public class UserStateHelper {

	public final static int STATE_LIVE = 0;
	public final static int STATE_WAITING = 1;
	public final static int STATE_CALLING = 2;
	public final static int STATE_OFFLINE = 3;

	private static UserStateHelper instance = null;

	public static synchronized UserStateHelper instance() {
		if (instance == null) {
			instance = new UserStateHelper();
		}

		return instance;
	}

	private UserStateHelper() {

	}

	/**
	 * Live takes priority, and the video status counts only when the switch is non-zero. Examples:
	 * (0, 2, 1) gives STATE_CALLING; (0, 0, 0) gives STATE_OFFLINE because the switch is off; an
	 * unknown status such as 5 also stays STATE_OFFLINE.
	 */
	public int getUserState(int userOnlineState, int realPeopleState, int realPeopleSwitch) {
		int state = STATE_OFFLINE;
		// 主播直播状态：0 未直播 1 直播中
		if (userOnlineState == 1) {
			state = STATE_LIVE;
		} else if (realPeopleSwitch != 0) {
			// 视频开关：0 关闭 1 开启
			// 视频状态：0 空闲 1 离线(同离线) 2 忙线中
			switch (realPeopleState) {
			case 0:
				state = STATE_WAITING;
				break;
			case 1:
				state = STATE_OFFLINE;
				break;
			case 2:
				state = STATE_CALLING;
				break;

			default:
				break;
			}
		}
		return state;
	}

}
