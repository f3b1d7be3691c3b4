/*
 * Carries a type code; FINISH (0) is the only value named here.
 */
package com.ixnetor.community.entity.eventbus;

public class FinishFragmentEvent {
	public static final int FINISH = 0;
	public int type;

	public FinishFragmentEvent(int type) {
		this.type = type;
	}
}
