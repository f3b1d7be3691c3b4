/*
 * Presenter for the single-live settings screen. On creation it fetches the private-live price
 * tiers into mPriceBean. The audio and video price choosers wrap whatever mPriceBean holds at the
 * moment they open in AudioPricesSetHelper or VideoPriceSetHelper. It also opens the mode chooser,
 * loads the current settings behind a loading dialog and saves the whole configuration in one
 * request. The chooser dialogs are kept in fields so that dialogDismiss can close them.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract;
import com.ixnetor.community.ui.biz.myinfo.inter.AudioPricesSetHelper;
import com.ixnetor.community.ui.biz.myinfo.inter.VideoPriceSetHelper;
import com.ixnetor.community.ui.widget.dialog.SingleLiveModelChangeChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SingleLivePriceChooserDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleLiveSetPresenter extends SingleLiveSetContract.Presenter {
    /**
     * Most recently opened mode chooser; dialogDismiss closes it.
     */
    private SingleLiveModelChangeChooserDialog singleLiveModelChangeChooserDialog;
    /**
     * Shared by the audio and video price flows, so opening one replaces the reference to the
     * other.
     */
    private SingleLivePriceChooserDialog singleLivePriceChooserDialog;
    /**
     * Price tiers from the onCreate request; it is set only when the response body reports
     * success, and otherwise keeps its previous value, which starts out as null.
     */
    private RespPrivateLivePricesEntity mPriceBean;
    private CustomDialog customDialog;

    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        model.getPriceList().subscribeUiHttpRequest(new RxCallbackSubscriber<RespPrivateLivePricesEntity>() {
            @Override
            public void onSuccess(RespPrivateLivePricesEntity bean) {
                if (bean.httpRequestSuccess()) {
                    mPriceBean = bean;
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                YzToastUtils.show(msg);
            }
        });
    }

    /**
     * value preselects the current price. The listener rejects any negative chosen value with a
     * limit toast, so it never reaches voiceLivePriceSetSuc; the audio helper marks locked tiers
     * with -1.
     */
    public void voiceLivePriceSet(BaseFragment fragment, int value) {
        singleLivePriceChooserDialog = SingleLivePriceChooserDialog.newInstance(fragment.getContext(), new AudioPricesSetHelper(mPriceBean));
        singleLivePriceChooserDialog.setPriceValue(value);
        singleLivePriceChooserDialog.setOnChoosedCompleteListener(s -> {
            if (s < 0) {
                YzToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
            } else {
                view.voiceLivePriceSetSuc(s);
            }
        });
        singleLivePriceChooserDialog.show();
    }

    /**
     * Same flow as voiceLivePriceSet, using VideoPriceSetHelper over the same mPriceBean and
     * reporting through videoLivePriceSetSuc.
     */
    public void videoLivePriceSet(BaseFragment fragment, int value) {
        singleLivePriceChooserDialog = SingleLivePriceChooserDialog.newInstance(fragment.getContext(), new VideoPriceSetHelper(mPriceBean));
        singleLivePriceChooserDialog.setPriceValue(value);
        singleLivePriceChooserDialog.setOnChoosedCompleteListener(s -> {
            if (s < 0) {
                YzToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
            } else {
                view.videoLivePriceSetSuc(s);
            }
        });
        singleLivePriceChooserDialog.show();
    }

    /**
     * Opens the mode chooser with value preselected and passes the chosen mode straight to
     * livePrioritySetSuc, with no check like the one in the price flows.
     */
    public void livePrioritySet(BaseFragment fragment, String value) {
        singleLiveModelChangeChooserDialog = SingleLiveModelChangeChooserDialog.newInstance(fragment.getContext());
        singleLiveModelChangeChooserDialog.setModelValue(value);
        singleLiveModelChangeChooserDialog.setOnChoosedCompleteListener(s -> view.livePrioritySetSuc(s));
        singleLiveModelChangeChooserDialog.show();
    }

    /**
     * The null checks cover dialogs that were never opened, so either, both or neither may be
     * dismissed.
     */
    public void dialogDismiss() {
        if (singleLivePriceChooserDialog != null) {
            singleLivePriceChooserDialog.dismiss();
        }
        if (singleLiveModelChangeChooserDialog != null) {
            singleLiveModelChangeChooserDialog.dismiss();
        }
    }

    /**
     * The dialog is made non-cancellable before it is shown. Exceptions and onComplete dismiss it,
     * and a response whose body reports failure is shown through toastDetail instead of reaching
     * getSetDataSuc.
     */
    public void getSetData(Activity activity) {
        customDialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.getting_data));
        customDialog.setCancelable(false);
        customDialog.show();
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
     * Sends all five settings in one HttpUtils request. The view learns of success through
     * setLievConfigSuc, of an exception through a generic set-failed string and of a failure code
     * through the server's message. A response whose body reports failure is only shown through
     * toastDetail.
     */
    public void setSingleLiveConfig(int audioSwitch, int videoSwitch, int audioPrice, int videoPrice, int defaultType) {
        HttpUtils.setSingleLiveConfig(audioSwitch, videoSwitch, audioPrice, videoPrice, defaultType).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.httpRequestSuccess()) {
                    view.setLievConfigSuc();
                } else {
                    result.toastDetail();
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.setLiveConfigFail(ResourceUtils.getString(R.string.set_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.setLiveConfigFail(msg);
            }
        });
    }
}
