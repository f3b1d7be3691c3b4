/*
 * Plays one server-hosted video: initData builds the cover and media URLs from the HostManager
 * hosts, and the first tap asks ZoneVideoPlayPresenter to download the file. downLoadVideoSuc then
 * prepares the player on the local path and starts it; after that, taps just toggle play and
 * pause. In the user's own zone a delete button pauses playback and opens ZoneVideoPopupWindow,
 * whose delete callback shows a confirmation dialog; its delete button calls the server and, on
 * success, tells the DeleteVideoListener. The back button finishes the hosting activity.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.ixtevo.dns.manager.HostManager;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneVideoPlayPresenter;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class NetVideoPlayView extends VideoPlayView implements View.OnClickListener, ZoneVideoPlayContract.View, ZoneVideoPopupWindow.ZoneVideoOperateListener {
    private RespZonePersonalInfoEntityV1.VideosBean videosBean;
    private ZoneVideoPlayPresenter presenter;
    /**
     * Stays false until a download succeeds; it decides whether a tap downloads the file or
     * toggles playback.
     */
    private boolean isVideoDownLoad = false;
    private BaseActivity activity;
    private CustomDialog customDialog;
    private ZoneVideoPopupWindow zoneVideoPopupWindow;
    private DeleteVideoListener deleteVideoListener;

    /**
     * The base constructor runs initData and initView before activity and deleteVideoListener are
     * assigned, so neither may be used there. The context must be a FragmentActivity, since
     * initData casts it.
     */
    public NetVideoPlayView(Object data, BaseActivity activity, DeleteVideoListener deleteVideoListener, boolean isVideoFromMyZone) {
        super(data, activity);
        this.activity = activity;
        this.deleteVideoListener = deleteVideoListener;
        mBackBtn.setVisibility(VISIBLE);
        if (isVideoFromMyZone) {
            mDeleteBtn.setVisibility(VISIBLE);
        }
    }

    public ImageView getBackButton() {
        return mBackBtn;
    }

    @Override
    protected void initData(Object data) {
        videosBean = (RespZonePersonalInfoEntityV1.VideosBean) data;
        // The cover path is joined to the photo host and the media path to the API host. Setting
        // isVideoFromNet to true keeps the base view from preparing mVideoUrl when the surface is
        // created.
        mVideoImageUrl = HostManager.getInstance().get().getPhoto() + videosBean.getCoverImgUrl();
        mVideoUrl = HostManager.getInstance().get().getApi() + videosBean.getMediaUrl();
        isVideoFromNet = true;
        presenter = new ZoneVideoPlayPresenter((FragmentActivity) getContext(), this);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        mBackBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        zoneVideoPopupWindow = new ZoneVideoPopupWindow(getContext());
        zoneVideoPopupWindow.setVideoOperateListener(this);
    }

    @Override
    protected void videoPlayOperate() {
        // Before the download, the presenter receives the bean's relative media path, not the full
        // mVideoUrl.
        if (isVideoDownLoad) {
            playOrPause();
        } else {
            presenter.playNetVideo(activity, videosBean.getMediaUrl());
        }
    }

    @Override
    public void downLoadVideoSuc(String videoPath, boolean isFromNet) {
        isVideoDownLoad = true;
        initMediaPlayer(videoPath);
        playOrPause();
    }

    @Override
    public void downLoadVideoFail() {
        YzToastUtils.show(getContext().getString(R.string.download_video_fail));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                ((Activity) getContext()).finish();
                break;
            case R.id.delete_btn:
                // Pausing goes through playOrPause so that the view's own isPlaying flag stays in
                // step with the player.
                if (mediaPlayer.isPlaying()) {
                    playOrPause();
                }
                // The popup later calls deleteVideo(int), which ignores the -1 position.
                zoneVideoPopupWindow.showPopupWindow(-1);
                break;
        }
    }

    private void showDeleteDialog() {
        // Both listeners read customDialog only when clicked, which is after the assignment below.
        View.OnClickListener leftClickListener = v -> customDialog.dismiss();

        View.OnClickListener rightClickListener = v -> {
            customDialog.dismiss();
            // The dialog closes before the request starts. The success toast and the listener
            // callback come only from onSuccess, while either failure route just shows a toast and
            // leaves the view as it is.
            HttpUtils.deleteMediaData("" + videosBean.getMid())
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_suc));
                            if (deleteVideoListener != null) {
                                deleteVideoListener.deleteVideo(videosBean);
                            }
                        }


                        @Override
                        public void onException(Throwable e) {
                            super.onException(e);
                            YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));

                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));

                        }
                    });
        };
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(
                getContext(),
                null,
                ResourceUtils.getString(R.string.confirm_delete_video),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.delete),
                leftClickListener,
                rightClickListener,
                getResources().getColor(R.color.blue_text_color),
                getResources().getColor(R.color.blue_text_color),
                -1
        );
        activity.showDialog(customDialog, DialogID.ZONE_VIDEO_DELETE_OPERATE);
    }

    @Override
    public void deleteVideo(int position) {
        showDeleteDialog();
    }

    public interface DeleteVideoListener {
        void deleteVideo(RespZonePersonalInfoEntityV1.VideosBean videosBean);
    }
}
