/*
 * Defines the profile edit contract: the model pushes edited fields as a string map, fetches
 * info-change data and uploads photos, while the view reports failures with a code, confirms sex
 * and birthday changes, receives photo upload results and supplies the current edit data.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

import java.util.Map;

public interface ZoneInfoEditContract {
    interface Model extends BaseModel {
        ObservableWrapper<BaseBean> pushUserInfo(Map<String, String> map);

        ObservableWrapper<InfoChangedBean> getInfoChanged();

        /**
         * Unlike the other model calls, this one returns nothing, and its result arrives through
         * the listener rather than an ObservableWrapper.
         */
        void requestEditUploadPhoto(String[] mPhotos, ZoneInfoEditModel.OnUpLoadListener listener);
    }

    interface View extends BaseView {
        void onEditUserInfoFailed(int code, String error);

        void setSexSuc(int s);

        void setBirthDaySuc(String birthDay);

        void upLoadPhotoSuccess(UploadPhotoBean bean);

        void upLoadPhotoFail(String message);

        EditUserInfoBean getCurrentData();

        void showInfoChanged(InfoChangedBean.InfoChanged bean);
    }

    abstract class ZoneInfoEditPresenter extends BasePresenter<Model, View> {
    }
}
