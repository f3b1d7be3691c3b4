/*
 * Declares a minimal task list contract: the model returns the task list as an ObservableWrapper,
 * and the view has a single success callback that takes it, with no failure callback.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.TaskListBean;

public interface TaskContract {
    public static abstract class Presenter extends BasePresenter<Model, View> {

    }

    interface Model extends BaseModel {
        public ObservableWrapper<TaskListBean> requestTaskList();
    }

    interface View extends BaseView {
        public void getDataSuc(TaskListBean taskListBean);
    }

}
