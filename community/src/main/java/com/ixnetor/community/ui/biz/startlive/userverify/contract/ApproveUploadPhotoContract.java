/*
 * Declares the MVP contract for uploading identity photos. The Model returns a progress-reporting
 * observable for uploading files along with name, ID number and phone. The View receives the
 * upload's success, error and completion callbacks.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface ApproveUploadPhotoContract {

    interface Model extends BaseModel {
        ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto(String[] filePath, String userName, String idNumber, String userPhone); //上传文件
    }

    interface View extends BaseView {
        void uploadPhotoSuccess(BaseBean baseBean);

        void uploadPhotoError(Throwable e);

        void uploadPhotoCompleted();
    }

    /**
     * Declares no methods of its own; it only fixes the Model and View types for BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
