/*
 * Turns a displayed photo URL into a server resource key and asks the model either to set it as
 * the head photo or to delete it. Both requests are added to the shared manage container, and each
 * outcome goes back to the view with the list position the caller passed in. Success means the
 * response passed httpRequestSuccess. A rejected response, an onFailed callback or an error all
 * report false, and the last two also show a network-error toast.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;
import com.ixnetor.community.util.YzToastUtils;

public class AlbumPresenter extends AlbumContract.Presenter {

    /**
     * Appended only to the head-photo key; deletePhoto sends the stripped key without it.
     */
    private final String POST_ADDRESS = "_mini";

    public void setHeadPhoto(String uri, final int position) {
        // Every occurrence of the photo host prefix is removed, then the suffix is added. For
        // example, with host "H" the URI "H/a.jpg" becomes "/a.jpg_mini". A URI not on that host
        // keeps its full text.
        String resourcesKey = uri.replace(HostManager.getInstance().get().getPhoto(), "") + POST_ADDRESS;
        manage.add(model.setHeadPhoto(resourcesKey).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onSetHeadPhotoResult(true, position);
                } else {
                    view.onSetHeadPhotoResult(false, position);
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                // The base handling runs first, then the view is told the request failed so it can
                // restore the item at this position.
                super.onFailed(error, msg);
                view.onSetHeadPhotoResult(false, position);
                YzToastUtils.showNetWorkError();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                view.onSetHeadPhotoResult(false, position);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    public void deletePhoto(String uri, final int position) {
        // Same host stripping as setHeadPhoto, but with no suffix: "H/a.jpg" becomes "/a.jpg".
        String resourceKey = uri.replace(HostManager.getInstance().get().getPhoto(), "");
        manage.add(model.deletePhoto(resourceKey).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.onDeletePhotoResult(true, position);
                } else {
                    view.onDeletePhotoResult(false, position);
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                super.onFailed(error, msg);
                view.onDeletePhotoResult(false, position);
                YzToastUtils.showNetWorkError();

            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                view.onDeletePhotoResult(false, position);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

}
