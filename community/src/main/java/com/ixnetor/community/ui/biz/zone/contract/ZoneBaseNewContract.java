/*
 * Supplies the generic base contract that MyZoneContract and OtherZoneContract extend: the model
 * requests a user's home data and other zone data, and the view receives the home data, the media
 * and photo data, their failures and a cue to dismiss loading.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;

public class ZoneBaseNewContract {
    interface Model extends BaseModel {
        ObservableWrapper requestData(String userId);

        ObservableWrapper getZoneOtherData(String userId);
    }


    public interface View extends BaseView {
        <T extends ZoneHomeDataEntity> void requestDataSuccess(T t);
        void requestDataFailed(String error);
        void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 entity);
        void requestMediaDataFail(String message);
        void dismissLoadingDialog();
    }

    public abstract static class Presenter<M extends Model, T extends View> extends BasePresenter<M, T> {
        /**
         * Presenters must expose getZoneOtherData, matching the model method of the same name.
         */
        public abstract void getZoneOtherData(String userId);
    }
}
