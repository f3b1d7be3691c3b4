/*
 * Requests the task list through the inherited model and passes it to the inherited view's
 * getDataSuc only when httpRequestHasData() reports data. On failure it defers to the base
 * subscriber's onFailed, and the view gets no call.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;

public class TaskPresenter extends TaskContract.Presenter{


    public void requestTaskData() {
        model.requestTaskList().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean taskListBean) {
                if (taskListBean.httpRequestHasData()) {
                    view.getDataSuc(taskListBean);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                super.onFailed(t);
            }
        });
    }
}
