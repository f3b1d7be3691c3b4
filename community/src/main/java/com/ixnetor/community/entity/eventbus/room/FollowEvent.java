/*
 * Carries a follow state (1 followed, 0 not) and a uid, which stays an empty string unless the
 * two-argument constructor sets it.
 */
package com.ixnetor.community.entity.eventbus.room;

public class FollowEvent {
    
    public static int STATE_FOLLOWED=1;
    
    public static int STATE_NON_FOLLOW=0;
    
    public int state ;
    
    public String uid = "";

    public FollowEvent(int state){
        this.state=state;
    }
    
    public FollowEvent(int state ,String uid){
        this.state=state;
        this.uid = uid;
    }

}
