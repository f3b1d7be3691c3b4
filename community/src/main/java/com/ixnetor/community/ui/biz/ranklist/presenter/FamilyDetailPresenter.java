/*
 * Loads one family's detail and uploads a new family logo, passing results to the view.
 * getDataFromNet subscribes a cache-aware callback: a successful response goes to view.setData,
 * and an unsuccessful one is toasted with its detail. upLoadPhoto shows a loading dialog and
 * uploads the single file at path. It then dismisses the dialog and reports success or failure to
 * the view, and only a successful upload deletes the local file.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import android.support.v4.app.FragmentActivity;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.FamilyDetailContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;

public class FamilyDetailPresenter extends FamilyDetailContract.Presenter {

    public void getDataFromNet(String familyID, String statistical_type) {
        RxNetCacheCallbackSubscriber<FamilyDetailEntity> callback = new RxNetCacheCallbackSubscriber<FamilyDetailEntity>() {


            @Override
            public void onRequestAndCache(boolean isCache, FamilyDetailEntity result) {
                // isCache is not checked, so a cached result and a network result are both handed
                // to setData in the same way.
                if(result.httpRequestSuccess()){
                    view.setData(result);
                }else{
                    YzToastUtils.show(result.getDetail());
                }

            }

            @Override
            public void onFailed(int errCode, String detail) {
                // Failures go to the inherited toastDetail with the code and detail; onComplete,
                // onException and the error consumer below do nothing.
                toastDetail(errCode,detail);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onException(Throwable e) {

            }
        };
        model.getFamilyDetail(familyID, statistical_type, true).subscribeUiHttpRequest(callback, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {

            }
        });
    }

    public void upLoadPhoto(final String path, FragmentActivity activity, int familyID, String statistical_type) {
        // The dialog is created and shown before the request so it covers the whole upload; each
        // failure path below dismisses it.
        final CustomDialog dialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.upLoadHeaderPic));
        dialog.show();
        // The one path is wrapped in a one-element array for the upload call, together with the
        // family ID and statistical_type.
        HttpUtils.requestEditUploadPhoto_family_zone_logo(new String[]{path}, familyID, statistical_type).subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<BaseBean>>() {

            @Override
            public void onSuccess(RxProgressSubscriber.Progress<BaseBean> result) {
                // A Progress whose data is null is ignored and the dialog stays open; only one
                // carrying a response decides success or failure and dismisses the dialog.
                if (result.getData() != null) {
                    if (result.getData().httpRequestSuccess()) {
                        view.upLoadPhotoSuccess(result.getData());
                        // The file is deleted only after the server reports success, so after a
                        // failed upload it still exists at path.
                        deleteTempFile(path);
                    } else {
                        view.upLoadPhotoFail(result.getData().getMsg());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Failure, exception and the error consumer all show the same fixed
                // change_family_logo_fail text, while the unsuccessful-response branch above
                // passes on the server's message.
                view.upLoadPhotoFail(ResourceUtils.getString(R.string.change_family_logo_fail));
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                if (dialog != null) {
                    dialog.dismiss();
                }
                view.upLoadPhotoFail(ResourceUtils.getString(R.string.change_family_logo_fail));
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                view.upLoadPhotoFail(ResourceUtils.getString(R.string.change_family_logo_fail));
            }

        });

    }

    private void deleteTempFile(String tempPath) {
        // A missing file is skipped; the boolean from delete is not checked, so a failed delete
        // goes unnoticed.
        File temp = new File(tempPath);
        if (temp.exists()) {
            temp.delete();
        }
    }

}
