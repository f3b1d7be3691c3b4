/*
 * Backs the zone video list screen: it opens the network video player for a tapped video unless a
 * live broadcast is being watched or hosted, loads a user's media list by fid through the
 * inherited model, deletes a video by its mid, and relays UpVideoHelp upload results. Every
 * outcome goes back through the inherited view. The loading dialog for the media request is closed
 * from the completion, exception and error paths.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoPlayActivity;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

public class ZoneVideoPresenter extends ZoneVideoContract.VideoPresenter implements UpVideoHelp.IUpVideoCallBack {
    /**
     * 20971520 is 20 × 1024 × 1024, so the limit is counted in bytes.
     */
    private final int MAX_LENGHT = 20971520;//u区的视频最大限制为20M

    public ZoneVideoPresenter() {
    }

    /**
     * Copies videoList so that removing the leading entry never alters the caller's list. With
     * isFromMyZone the list must be non-empty and position at least 1. For example, position 3 in
     * the full list becomes index 2 in the trimmed list and still points at the same video.
     */
    public void go2PlayVideo(ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videoList, boolean isFromMyZone, int position, BaseFragment baseView) {
        if (isCanRecorderVideo()) {
            ArrayList<RespZonePersonalInfoEntityV1.VideosBean> subList = new ArrayList<>();
            subList.addAll(videoList);
            if (isFromMyZone) {//剔除列表第一项，位置相应减1
                subList.remove(0);
                ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(baseView, 18, subList, position - 1, isFromMyZone);
            } else {
                ZoneVideoPlayActivity.startVideoPlayActivityFromNetVideo(baseView, 18, subList, position, isFromMyZone);

            }
        }
    }

    /**
     * Returns false and shows a toast when the live state is 1 or 2, so playback never starts
     * while a live session is running; any other state allows it.
     */
    private boolean isCanRecorderVideo() {
        int stateLive = BaseLivePresentImpl.getLiveState();
        boolean isRecorecaner = false;
        switch (stateLive) {
            case 1://观众状态
                YzToastUtils.show(getContext().getString(R.string.is_watching_living));
                break;
            case 2://主播状态
                YzToastUtils.show(getContext().getString(R.string.is_living_now));
                break;
            default:
                isRecorecaner = true;
                break;
        }
        return isRecorecaner;
    }


    /**
     * Called by UpVideoHelp after an upload; the result goes to the view unchanged.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity result) {
        view.videoUpLoadSuc(result);
    }


    /**
     * The loading dialog is closed in onComplete, onException and the error consumer, but not in
     * onSuccess or onFailed, so a success or a server failure leaves the closing to onComplete.
     */
    public void requestVideoAndAudio(String fid) {
        model.getMediaData(fid)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RespZonePersonalInfoEntityV1 bean) {
                        // A reply can arrive and still report a server-side failure;
                        // httpRequestSuccess decides, and in that case the bean's own message is
                        // passed to the view.
                        if (bean.httpRequestSuccess()) {
                            view.requestMediaDataSuc(bean);
                        } else {
                            view.requestMediaDataFail(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        view.requestMediaDataFail(msg);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void videoUpLoadFail(String error) {
        view.videoUpLoadFail(error);
    }


    /**
     * A null bean is ignored with no callback to the view. The mid is sent as a string, and
     * position is only echoed back to deleteVideoSuc; every failure route (onException, onFailed
     * or the error consumer) reports deleteVideoFail.
     */
    public void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean, int position) {
        if (videosBean != null) {
            HttpUtils.deleteMediaData("" + videosBean.getMid())
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            view.deleteVideoSuc(position);
                        }

                        @Override
                        public void onException(Throwable e) {
                            super.onException(e);
                            view.deleteVideoFail();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            view.deleteVideoFail();
                        }
                    }, new ErrorConsumer<Throwable>() {
                        @Override
                        public void errorDetail(String error) {
                            view.deleteVideoFail();
                        }
                    });

        }
    }

}
