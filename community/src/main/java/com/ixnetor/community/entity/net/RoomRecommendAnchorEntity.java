/*
 * Response bean that wraps one recommended anchor, reusing the family-room UserEntity shape.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 推荐主播的实体类
 */

public class RoomRecommendAnchorEntity extends BaseBean {

    public RoomFamilyMemberEntity.UserEntity user;

}
