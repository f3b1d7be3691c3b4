/*
 * Edits the current user's profile: it pushes changed fields, uploads photos and fetches change
 * info through HttpUtils. Unlike the other methods, the photo upload is subscribed inside this
 * class. Its outcome is reported through the nested OnUpLoadListener instead of being returned.
 * Each listener call is skipped when the listener is null.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;

import java.util.Map;

public class ZoneInfoEditModel implements ZoneInfoEditContract.Model {
    @Override
    public ObservableWrapper<BaseBean> pushUserInfo(Map<String, String> parametr) {
        // The uid is read from AccountInfoUtils at call time; if getCurrentUser returns null, this
        // line throws a NullPointerException before any request is built.
        return HttpUtils.updatedUserInfo(AccountInfoUtils.getCurrentUser().uid, parametr);
    }

    @Override
    public void requestEditUploadPhoto(String[] filePath, final OnUpLoadListener listener) {
        // The result is consumed here and not returned, so callers learn the outcome only through
        // the listener. A server failure code maps to onUploadFailed and loses code and msg, while
        // exceptions map to onUploadException.
        HttpUtils.requestEditUploadPhoto(filePath).compose(RxSchedulers.<RxProgressSubscriber.Progress<UploadPhotoBean>>io_main()).subscribe(new RxCallbackSubscriber<RxProgressSubscriber.Progress<UploadPhotoBean>>() {
            @Override
            public void onSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> bean) {
                if (listener != null) {
                    listener.onUploadSuccess(bean);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (listener != null) {
                    listener.onUploadFailed();
                }
            }
            @Override
            public void onException(Throwable e) {
                // No message text is available in this callback, so an empty string is passed; the
                // ErrorConsumer path below passes its detail text instead.
                if (listener != null) {
                    listener.onUploadException("");
                }
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String e) {
                if (listener != null) {
                    listener.onUploadException(e);
                }
            }
        });
    }

    @Override
    public ObservableWrapper<InfoChangedBean> getInfoChanged() {
        return HttpUtils.requestInfoChanged();
    }

    /**
     * Implemented by callers of requestEditUploadPhoto. Success carries the Progress wrapper,
     * failure carries nothing, and an exception carries text that may be empty.
     */
    public interface OnUpLoadListener {
        void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> bean);
        void onUploadFailed();
        void onUploadException(String error);
    }
}
