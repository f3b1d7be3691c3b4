/*
 * Reward-claim response that returns the claimed task as a TasDataBean.TaskBean.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**奖励领取返回实体类*/
public class TaskAwardBean extends BaseBean {
    public TasDataBean.TaskBean task;
}
