/*
 * Presenter for official verification. It loads the account's single-live settings behind a
 * loading dialog that cannot be cancelled, then submits verification checks for a single-live
 * type. The dialog from getSetData is kept in customDialog and closed in the exception, failure
 * and complete callbacks. Each check result goes to the view together with the type that was
 * submitted.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.app.Activity;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.OfficialVerifyContract;
import com.ixnetor.community.util.CustomDialogUtils;

public class OfficialVerifyPresenter extends OfficialVerifyContract.Presenter {
    /**
     * Loading dialog from the latest getSetData call; a second call replaces this reference.
     */
    private CustomDialog customDialog;

    /**
     * A response whose body reports failure is shown through toastDetail instead of reaching
     * getSetDataSuc; an exception sends a fixed get-data-failed string, while a failure code sends
     * the server's message.
     */
    public void getSetData(Activity activity) {
        customDialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.getting_data));
        customDialog.show();
        customDialog.setCancelable(false);
        model.getSingleLiveSetting().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
                customDialog.dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getSetDataFail(msg);
                customDialog.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                customDialog.dismiss();
            }

            @Override
            public void onSuccess(RespSingleLiveSettingBean result) {
                if (result.httpRequestSuccess()) {
                    view.getSetDataSuc(result);
                } else {
                    result.toastDetail();
                }
            }
        });
    }

    /**
     * onSuccess passes the result on without checking httpRequestSuccess. Results routed to
     * onFialed go to the view whole, along with the type. Exceptions send a fixed submit-failed
     * string taken from the context's resources.
     */
    public void applyCheck(int singleLiveType) {
        model.getSingleLiveVerifyStatus(singleLiveType)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespOfficialVerifyBean>() {
                    @Override
                    public void onSuccess(RespOfficialVerifyBean result) {
                        view.applyCheckSuc(result, singleLiveType);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.applyCheckFail(getContext().getString(R.string.submit_apply_fail));
                    }

                    @Override
                    public void onFialed(RespOfficialVerifyBean result) {
                        super.onFialed(result);
                        view.applyCheckFail(result, singleLiveType);
                    }
                });
    }
}
