/*
 * Keeps the user ids marked for deletion in one shared list, held by a lazily created singleton
 * guarded by double-checked locking on the class. Adding an id appends it, passes the whole list
 * to the single registered listener, and then has FriendManager delete that friend's related data.
 * Removing an id does anything only when the id is listed, and then reports ReAddFriend. Each set
 * call replaces the listener.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.db.manager.FriendManager;

import java.util.ArrayList;
import java.util.List;

public class DeletFriendListUtils {

    public static DeletFriendListUtils instance;
    public List<String> Friend_delet_list = new ArrayList<String>();

    public DelectFriendListener delectFriendListener;
    public static DeletFriendListUtils getInstance() {
        if (instance == null) {
            synchronized (DeletFriendListUtils.class) {
                if (instance == null) {
                    instance = new DeletFriendListUtils();
                }
            }
        }
        return instance;
    }
    public interface DelectFriendListener {

        void DeletFriendList(List<String> uids);
        void ReAddFriend(String uid);

    }

    /**改变列表*/
    public void addDeletFriend(String uid){
        // Nothing checks for duplicates, so adding one uid twice lists it twice, and one
        // removeDeletItem call drops only the first copy.
        Friend_delet_list.add(uid);
        if (delectFriendListener != null) {
            delectFriendListener.DeletFriendList(Friend_delet_list);
        }
        FriendManager.getInstance().deleteFriendsRelated(uid);
    }

    /**设置删除接口*/
    public void setFriendDeletListListener(DelectFriendListener param) {
        delectFriendListener = param;
    }

    /**是否待删除的好友*/
    public boolean isToBeDeletFriend(String uid){
        if(Friend_delet_list.contains(uid)){
            return true;
        }
        return false;
    }

    /**重新加入好友*/
    public void removeDeletItem(String uid) {
        if(Friend_delet_list.contains(uid)){
            Friend_delet_list.remove(uid);
            if (delectFriendListener != null) {
                delectFriendListener.ReAddFriend(uid);
            }
        }
    }
}
