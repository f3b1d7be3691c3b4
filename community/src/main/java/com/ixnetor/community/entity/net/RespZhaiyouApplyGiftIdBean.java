/*
 * Response bean that holds one list of integer gift ids.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 宅友通行证申请 Gift id
 */

public class RespZhaiyouApplyGiftIdBean extends BaseBean {


    public List<Integer> gift;
}
