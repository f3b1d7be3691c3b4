/*
 * Declares the contract for the profile step after registration. The model sends a sex and
 * nickname change and uploads photo files, reporting through an upload listener rather than an
 * observable. The view reports upload success or failure and supplies the nickname the user typed.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

public interface AfterRegisterContract {
    interface Model extends BaseModel {

        ObservableWrapper<BaseBean> requestModifyInfo(String sex,String nickname);

        void requestEditUploadPhoto(String[] filePaths, ZoneInfoEditModel.OnUpLoadListener upLoadListener);
    }

    interface View extends BaseView {


        void upLoadPhotoSuccess(UploadPhotoBean uploadBean);

        void upLoadPhotoFail(String msg);

        String getEtNickName();
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
    }

}
