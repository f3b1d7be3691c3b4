/*
 * Response bean that holds a list of task groups, each a TasDataBean with its own tasks.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 任务集合实体类
 */
public class TaskListBean extends BaseBean {

    public List<TasDataBean> tasks;
}
