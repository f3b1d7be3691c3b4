/*
 * Carries one flag telling receivers whether gift data needs updating.
 */
package com.ixnetor.community.entity.eventbus;

public class CallGiftUpdateEvent {
	public boolean isNeedUpdate = false;
	
	public CallGiftUpdateEvent(boolean isNeedUpdate){
		this.isNeedUpdate = isNeedUpdate;
	}
}
