/*
 * Lazily created singleton whose cleanCache clears the friend and recent chat managers' caches
 * together. It holds no state of its own.
 */
package com.ixnetor.community.db.manager;

public class DBCacheManager {

    private static DBCacheManager instance = null;

    private DBCacheManager() {
    }

    public static DBCacheManager getInstance() {
        if (instance == null) {
            synchronized (DBCacheManager.class) {
                if (instance == null) {
                    instance = new DBCacheManager();
                }
            }
        }
        return instance;
    }

    public void cleanCache() {
        FriendManager.getInstance().cleanCache();
        RecentChatManager.getInstance().cleanCache();
    }
}
