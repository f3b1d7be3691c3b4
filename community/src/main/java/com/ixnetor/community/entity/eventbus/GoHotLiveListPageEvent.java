/*
 * The instance carries no data; its type alone is the signal.
 */
package com.ixnetor.community.entity.eventbus;

/** 点击sliding 仙女的，跳转到直播页面的事件通知 */
public class GoHotLiveListPageEvent {
    public GoHotLiveListPageEvent() {
    }
}
