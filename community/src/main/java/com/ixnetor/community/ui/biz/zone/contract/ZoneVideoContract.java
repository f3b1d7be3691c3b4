/*
 * Defines the zone video contract: the model fetches a user's media data, and the view receives
 * that data or a failure, the results of deleting a video at a position and of uploading a video,
 * and a cue to dismiss loading.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;

public interface ZoneVideoContract {
    interface Model extends BaseModel {
        ObservableWrapper getMediaData(String userId);
    }


    interface View extends BaseView {
        void requestMediaDataSuc(RespZonePersonalInfoEntityV1 entity);

        void requestMediaDataFail(String message);

        void deleteVideoSuc(int pos);

        void deleteVideoFail();

        void dismissLoadingDialog();

        void videoUpLoadSuc(RespVideoUpLoadEntity entity);

        void videoUpLoadFail(String mText);
    }

    abstract class VideoPresenter extends BasePresenter<Model,View>{

    }


}
