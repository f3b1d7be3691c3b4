/*
 * Reports add-friend success (0) or failure (1) through type, which the constructor sets.
 */
package com.ixnetor.community.entity.eventbus;

public class CallAndAddFriendSuccessEvent {
	public static final int ADD_FRIEND_SUCCESS = 0;
	public static final int ADD_FRIEND_FAIL  = 1;
	public int type = 0;
	
	public CallAndAddFriendSuccessEvent(int type){
		this.type = type ;
	}
	
}
