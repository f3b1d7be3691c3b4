/*
 * Uploads a chosen photo and submits the nickname and face image after registration. The upload is
 * subscribed here on the io-to-main scheduler and reports its outcome through a
 * ZoneInfoEditModel.OnUpLoadListener. The profile update is returned unsubscribed, and the
 * presenter adds the scheduling.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

public class AfterRegisterModel implements AfterRegisterContract.Model{

    @Override
    public void requestEditUploadPhoto(String[] filePath, ZoneInfoEditModel.OnUpLoadListener listener) {
        // Each outcome reaches the listener only when a listener was given. With a null listener
        // the upload still runs, but its result is dropped.
        HttpUtils.requestEditUploadPhoto(filePath)
                 .compose(RxSchedulers.io_main())
                 .subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
                     @Override
                     public void onException(Throwable e) {
                         if (listener != null) {
                             // This callback passes an empty message, while the error consumer
                             // below passes its error detail text to the same listener method.
                             listener.onUploadException("");
                         }
                     }
                     @Override
                     public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> bean) {
                         if (listener != null)
                             listener.onUploadSuccess(bean);
                     }
                     @Override
                     public void onFailed(int code, String msg) {
                         if (listener != null)
                             listener.onUploadFailed();
                     }

                 }, new ErrorConsumer<Throwable>(){
                     @Override
                     public void errorDetail(String error) {
                         if (listener != null)
                             listener.onUploadException(error);

                     }
                 })
        ;
    }

    @Override
    public ObservableWrapper<BaseBean> requestModifyInfo(String nickName, String faceImg) {
        return HttpUtils.requestRegisterModifyInfo(nickName, faceImg);
    }

}
