/*
 * One callback receiving the new total unread count as a long.
 */
package com.ly123.tes.mgs.metacloud;

/**
 * 未读消息数变更监听
 */
public interface IUnreadMessageCountChangedListener {
    void onTotalUnreadMessageCountChanged(long count);
}
