/*
 * Lazily created singleton that writes friend application changes through FriendApplicationDAO and
 * then notifies listeners over EventBus.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.community.db.dao.friendapply.FriendApplicationDAO;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.eventbus.FriendApplicationEvent;
import com.ixnetor.community.lib_event_bus.EventBus;

public class FriendApplicationManager {

    private static FriendApplicationManager instance = null;

    private FriendApplicationDAO mApplyDAO = new FriendApplicationDAO();

    private FriendApplicationManager() {
    }

    public static FriendApplicationManager getInstance() {
        if (instance == null) {
            synchronized (FriendApplicationManager.class) {
                if (instance == null) {
                    instance = new FriendApplicationManager();
                }
            }
        }
        return instance;
    }

    public boolean updateFriendApplicationsByUid(String uid, FriendApplication friendApplication) {
        // The application is converted with toDbBean and applied to the rows matching uid. The
        // count is the number of rows changed.
        int count = mApplyDAO.updateByUid(uid, friendApplication.toDbBean());
        boolean ret = count > 0;
        if (ret) {
            // The event is posted only when at least one row changed, so updating an unknown uid
            // stays silent and returns false.
            EventBus.get().post(new FriendApplicationEvent(0));
        }
        return ret;
    }

}
