/*
 * Extends the shared zone contract for the user's own zone: the model adds deleting a voice by id
 * and uploading audio, and the view receives the uploaded audio's url.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;

public interface MyZoneContract {
    interface Model extends BaseModel, ZoneBaseNewContract.Model {
        ObservableWrapper<BaseBean> zoneDeleteVoice(String voiceId);

        /**
         * Emits values wrapped in RxProgressSubscriber.Progress rather than a bare BaseBean.
         */
        ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> upLoadAudio(String desVoiceId, int duration);
    }

    interface View extends BaseView,ZoneBaseNewContract.View{
        void upLoadAudioSuc(String url);
    }

    abstract class Presenter extends ZoneBaseNewContract.Presenter<Model,View>{
    }
}
