/*
 * Response bean that holds the room id of the first-ranked entry as a long.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Desc: 第一名对象类
 */
public class TopOneBean extends BaseBean {


    public long roomid;
}
