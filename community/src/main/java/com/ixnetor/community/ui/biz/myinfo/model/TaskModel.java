/*
 * Model for the task list that returns the HttpUtils task-list request wrapper for the presenter
 * to subscribe to.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;

public class TaskModel implements TaskContract.Model {
    @Override
    public ObservableWrapper<TaskListBean> requestTaskList() {
        return HttpUtils.requestTaskList();
    }
}
