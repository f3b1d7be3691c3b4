package com.ixnetor.community.entity.eventbus;

/**
 * 更新关注状态
 */
public class CareAnchorEvent {
}
