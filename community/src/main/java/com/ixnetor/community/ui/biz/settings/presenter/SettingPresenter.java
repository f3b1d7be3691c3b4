/*
 * Presenter for a settings screen. It loads a private-live price list, reads and changes
 * private-live settings, binds third-party accounts, clears cache, and picks, compresses and
 * uploads a video. On creation it fetches the price list and fills mPriceBean and the price-to-id
 * map mPricIds. videoLivePriceSet reads both later, so a price choice only resolves once that
 * request has succeeded. A chosen price is stored in the price field before setSingleLivePrice
 * sends its id, and the success callback reports that field back to the view. compressVideo hands
 * its output to upLoadVideo, and the presenter registers itself as the upload callback, so results
 * return through videoUpLoadSuc and videoUpLoadFail.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.CleanCacheUtil;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.myinfo.inter.VideoPriceSetHelper;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.ui.widget.dialog.SingleLivePriceChooserDialog;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class SettingPresenter extends SettingContract.Presenter implements UpVideoHelp.IUpVideoCallBack {

    /**
     * Loading dialog shown by getSetData, kept as a field so that every request callback there can
     * dismiss it.
     */
    private CustomDialog customDialog;
    /**
     * Last price accepted in the chooser dialog. setSingleLivePrice reports this value to the view
     * on success, not the id it sends.
     */
    private int price;

    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        // The request runs once per presenter creation. If it fails, mPriceBean stays unset and
        // mPricIds stays empty, so any non-negative price chosen later falls into the lookup-miss
        // branch of videoLivePriceSet.
        model.getPriceList().subscribe(new RxCallbackSubscriber<RespPrivateLivePricesEntity>() {

            @Override
            public void onSuccess(RespPrivateLivePricesEntity bean) {
                // A response can reach onSuccess yet carry a non-success status; the user sees the
                // same fetch-failure toast as for an exception.
                if (bean.httpRequestSuccess()) {
                    mPriceBean = bean;
                    initPriceIds(bean);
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
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
            }
        });
    }

    /**
     * Fills mPricIds, keyed by price, with the server's pid. Example: entries (price 10, pid 3)
     * and (price 20, pid 7) give {10→3, 20→7}. Two entries with the same price keep the later pid,
     * because put overwrites.
     */
    private void initPriceIds(RespPrivateLivePricesEntity mPriceBean) {
        List<RespPrivateLivePricesEntity.VideolistBean> videolist = mPriceBean.getVideolist();
        for (int i = 0, size = videolist.size(); i < size; i++) {
            RespPrivateLivePricesEntity.VideolistBean bean = videolist.get(i);
            mPricIds.put(bean.getPrice(), bean.getPid());
        }
    }

    /**
     * Whole price-list response, handed to VideoPriceSetHelper each time the chooser opens.
     */
    private RespPrivateLivePricesEntity mPriceBean;//服务器数据
    /**
     * Used both to check that a chosen price is known and to turn it into the id sent by
     * setSingleLivePrice.
     */
    private SparseArray<Integer> mPricIds = new SparseArray<>();//价格ID

    /**
     * Shows a binding toast, then leaves the bind flow to the model. On success the view gets the
     * account's face URL and nickname for loginType; on failure the failure message is toasted.
     */
    public void bindThirdInfo(final int loginType, BaseView view) {
        if (!ClickUtil.isFastDoubleClick()) {
            // 防止快速点击
            YzToastUtils.show(ResourceUtils.getString(R.string.bein_binding_third));
            ThirdBindHelper.ThirdBindCallBack thirdBindCallBack = new ThirdBindHelper.ThirdBindCallBack() {
                @Override
                public void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                    // Qualified with SettingPresenter.this because the method parameter named view
                    // shadows the presenter's view field inside this callback.
                    SettingPresenter.this.view.showBindingThird(loginType, thirdUserInfoBean.getNetUrlFace(), thirdUserInfoBean.getNickName());
                }

                @Override
                public void onBindFailed(String failedMsg) {
                    YzToastUtils.show(failedMsg);
                }
            };
            model.loadBindThirdInfo(loginType, view, thirdBindCallBack);
        }
    }

    public void getBindThirdAccountInfo() {
        HttpUtils.getBindThirdAccountInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ThirdAccountBindBean>() {
            @Override
            public void onSuccess(ThirdAccountBindBean bean) {
                // Only responses with data and a non-empty account list touch the view, with one
                // showBindingThird call per bound account. An empty list or a failed request
                // leaves the view as it was.
                if (bean.httpRequestHasData() && CollectionUtils.isNotEmpty(bean.getAccount())) {
                    for (ThirdAccountBindBean.AccountBean accountEntity : bean.getAccount()) {
                        view.showBindingThird(accountEntity.getOpenType(), accountEntity.getFacePath(), accountEntity.getNickname());
                    }
                }
            }
        });
    }

    /**
     * 开始清理缓存
     */
    public void startClearCache() {
        // A null size is taken to mean there is no cache; any non-null value, even a small one,
        // starts the deletion.
        String cacheSize = CleanCacheUtil.getAllCashSize();
        if (cacheSize != null) {
            view.showClearCacheProgress();
            CleanCacheUtil.deleteCache();
            // The progress stays up for a fixed 2000 ms after deleteCache returns, then hides and
            // confirms, however much was removed.
            HandlerDelayUtil.setDelayRunnable(new Handler(), new Runnable() {
                @Override
                public void run() {
                    view.hideClearCacheProgress();
                    ToastUtils.show(ResourceUtils.getString(R.string.cache_already_clear));
                }
            }, 2 * 1000);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.not_available_cache));
        }
    }


    /**
     * 设置单人密语价格
     */
    private SingleLivePriceChooserDialog chooserDialog;

    /**
     * Opens the price chooser preset to value. A fresh dialog is built on each call and replaces
     * the previous chooserDialog reference.
     */
    public void videoLivePriceSet(BaseFragment baseFragment, int value) {
        chooserDialog = SingleLivePriceChooserDialog.newInstance(baseFragment.getContext(), new VideoPriceSetHelper(mPriceBean));
        chooserDialog.setPriceValue(value);
        chooserDialog.setOnChoosedCompleteListener(new OnChoosedCompleteLisenter2() {
            @Override
            public void onChoosedCompleteWithValue(int value) {
                // Negative values get the limit toast; prices absent from mPricIds get the
                // fetch-failure toast; only known prices are stored and sent.
                if (value < 0) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
                } else if (mPricIds.get(value) == null) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
                } else {
                    // Stored before the request so that setSingleLivePrice's success callback can
                    // report it.
                    price = value;
                    setSingleLivePrice(getPriceId(value));
                }
            }
        });
        chooserDialog.show();
    }

    /**
     * 获取设置页面数据
     **/
    public void getSetData(Activity activity) {
        // The dialog is not cancelable, so it stays up until onSuccess or onComplete dismisses it.
        // The failure callbacks here dismiss it as well.
        customDialog = CustomDialogUtils.showCommonLoadingDialog(activity.getApplication(), ResourceUtils.getString(R.string.getting_data));
        customDialog.setCancelable(false);
        customDialog.show();
        model.getSingleLiveSetting().compose(RxSchedulers.io_main())
                .subscribe(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        customDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(RespSingleLiveSettingBean respSingleLiveSettingBean) {
                        view.getSetDataSuc(respSingleLiveSettingBean);
                        customDialog.dismiss();
                    }

                    // Exceptions and error-consumer paths map to a generic get_data_fail message,
                    // while onFailed forwards the server's own message.
                    @Override
                    public void onException(Throwable e) {
                        customDialog.dismiss();
                        view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        customDialog.dismiss();
                        view.getSetDataFail(msg);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        customDialog.dismiss();
                        view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
                    }
                });
    }

    /***
     * 设置密语开关
     */
    public void setSingleLiveSwitch(final int state) {
        // On success the view receives the same state that was sent, so it can apply the new
        // switch position. A failure passes on the server message.
        HttpUtils.setSingleLiveSwitch(state)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.setSingleLiveSwitchSuccess(state);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.setSingleLiveSwitchFailed(msg);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                    }
                });
    }

    /**
     * 设置密语价格
     *
     * @param priceID 价格索引id
     */
    public void setSingleLivePrice(final int priceID) {
        // priceID is the pid taken from mPricIds, while the view is told the price field. A
        // non-success status shows the response's own detail toast instead of a view callback, and
        // a request failure reports an empty message.
        HttpUtils.setSingleLivePrice(priceID).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.setSingleLivePriceSuccess(price);
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                view.setSingleLivePriceFailed("");
            }
        });
    }


    /**
     * isCallBack only gates the success notification. A non-success status always calls
     * onRequestCertificationFailed, and a request failure shows the network-error toast instead.
     */
    public void onRequestCertification(final int type, final boolean isCallBack) {
        view.showLoading();
        HttpUtils.checkOfficialCheck(type).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // hideLoading sits in onComplete, so the loading view closes however the request
                // ended.
                view.hideLoading();
            }
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    if (isCallBack) {
                        SettingPresenter.this.view.onRequestCertificationSuccess();
                    }
                } else {
                    SettingPresenter.this.view.onRequestCertificationFailed();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }


    /**
     * Source-choice dialog built by selectVideo and shown under DialogID.ADD_VIDEO.
     */
    private CustomDialog mCustomDialog;


    public void selectVideo(final BaseFragment baseFragment) {
        // Recording is refused while MessageRecevieUtil reports a call in progress. Otherwise
        // camera and audio permission is requested, and the dialog closes right away without
        // waiting for the answer.
        final View.OnClickListener takeVideoListener = (v) -> {
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
            } else {
                PermissionMananger.getInstances().requestCameraAndRecordAudio((granted) -> {
                    if (granted) {
                        goRecorderVideoActivity(baseFragment);
                    } else {
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }, view.getBaseActivity());
                view.cancelDialog(DialogID.ADD_VIDEO);
            }
        };

        // Needs storage read permission. The local chooser opens with request code 20, the same
        // code that goRecorderVideoActivity uses for the recorder.
        final View.OnClickListener chooseVideoListener = (v) -> {
            PermissionMananger.getInstances().requestReadExternalStorage((granted) -> {
                if (granted) {
                    final FragmentIntent fragmentIntent = new FragmentIntent(ChooseVideoFromLocalFragment.class);
                    baseFragment.startFragmentForResult(fragmentIntent, 20);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                }
            }, view.getBaseActivity());

            view.cancelDialog(DialogID.ADD_VIDEO);
        };
        mCustomDialog = CustomDialogUtils.addPhotoAndVideoDialog(baseFragment.getActivity(),
                ResourceUtils.getString(R.string.take_video),
                ResourceUtils.getString(R.string.choose_photo_from_album),
                takeVideoListener,
                chooseVideoListener);
        baseFragment.showDialog(mCustomDialog, DialogID.ADD_VIDEO);
    }

    /**
     * Passes this presenter as the callback, so the upload outcome arrives in videoUpLoadSuc or
     * videoUpLoadFail.
     */
    public void upLoadVideo(BaseFragment fragment, String videoPath, boolean isRefreshMediaStore, boolean isRenameVideo) {
        UpVideoHelp.getInstance().upLoadVideo(fragment, videoPath, isRefreshMediaStore, isRenameVideo, this);
    }

    public void updataMedia(Context context, String filePath) {
        UpVideoHelp.getInstance().updataMedia(context, filePath);
    }

    public void compressVideo(final BaseFragment fragment, String videoPath) {
        // Threshold in bytes: 20 × 1024 × 1024 = 20,971,520.
        final int MAX_LENGHT = 20 * 1024 * 1024;
        final CustomDialog videoCompressCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(),
                ResourceUtils.getString(R.string.video_compressing));
        fragment.showDialog(videoCompressCustomDialog, DialogID.ZONE_VIDEO_COMPRESS);

        // Emits the path to upload. A missing file errors with IOException. A 30 MB file is
        // compressed into the no-media public video directory and the new path is emitted. A 5 MB
        // file emits videoPath unchanged.
        ObservableWrapper observable = ObservableWrapper.create((ObservableOnSubscribe<String>) e -> {
                    try {
                        File file = new File(videoPath);
                        if (!file.exists()) {
                            e.onError(new IOException("file not found!"));
                            return;
                        }
                        //如果文件大于20MB则压缩后上传
                        String destPath = file.length() > MAX_LENGHT ? SiliCompressor.with(fragment.getContext())
                                .compressVideo(videoPath
                                        , FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA))
                                : videoPath;
                        e.onNext(destPath);
                    } catch (URISyntaxException e1) {
                        e1.printStackTrace();
                        e.onError(e1);
                    } finally {
                        e.onComplete();
                    }
                }
        );
        observable.compose(RxSchedulers.io_main()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                videoCompressCustomDialog.dismiss();
                // Rename is requested only when compression produced a different path; the media
                // store refresh is always off here. A 30 MB source gives true, a 5 MB source gives
                // false.
                upLoadVideo(fragment, s, false, !s.equals(videoPath));
            }

            @Override
            public void onError(Throwable e) {
                // A compression error toasts the failure and closes the dialog without starting
                // any upload.
                YzToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                e.printStackTrace();
                videoCompressCustomDialog.dismiss();
            }

            @Override
            public void onComplete() {
                videoCompressCustomDialog.dismiss();
            }
        });
    }

    /**
     * 检测直播状态
     */
    public void goRecorderVideoActivity(BaseFragment fragment) {
        // Reads a global live state, so the check reflects whatever live screen is active when
        // recording is requested.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1: // 正在观看直播
                YzToastUtils.show(getContext().getString(R.string.is_watching_living_cant_not_recorder_video));
                break;
            case 2: // 正在直播
                YzToastUtils.show(getContext().getString(R.string.is_living_now_cant_not_recorder_video));
                break;
            default:
                // Any other state opens the recorder and asks for result code 20, matching the
                // local chooser.
                ZoneVideoRecorderActivity.startActivityForResult(fragment, fragment.getContext(), 20);
                break;
        }
    }

    /**
     * Precondition: price must be a key in mPricIds. Callers check this first, as
     * videoLivePriceSet does.
     */
    public int getPriceId(int price) {
        return mPricIds.get(price);
    }

    /**
     * Upload success toasts before forwarding the result, while failure forwards the message to
     * the view with no toast here.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity result) {
        YzToastUtils.show(ResourceUtils.getResource().getString(R.string.video_upload_suc));
        view.videoUpLoadSuc(result);
    }

    @Override
    public void videoUpLoadFail(String str) {
        view.videoUpLoadFail(str);
    }

}
