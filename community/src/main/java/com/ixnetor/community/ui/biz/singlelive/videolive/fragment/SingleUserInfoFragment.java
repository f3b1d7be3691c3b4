/*
 * Shows one user's profile, opened with a user id, and lets the viewer close it, follow the user
 * or start a paid video call. initView sends two presenter requests for the same id, and their
 * callbacks can arrive in either order: requestDataSuccess fills the name, rating and price, while
 * the media callbacks add either a video player or a fallback image view. For that reason
 * showBigImage runs on both paths and paints only once the fallback view and zoneInfo both exist.
 * zoneInfo and authorityBean come from the profile callback and gate the avatar tap and the call
 * path.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleUserInfoBinding;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;
import com.ixnetor.community.ui.biz.zone.model.OtherZoneInfoModel;
import com.ixnetor.community.ui.biz.zone.presenter.OhterZoneInfoPresenter;
import com.ixnetor.community.ui.biz.zone.view.NetVideoPlayView;
import com.ixnetor.community.ui.biz.zone.view.VideoPlayView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

/**
 * 香聊 主播资料页
 */
public class SingleUserInfoFragment extends BaseFragment<FragmentSingleUserInfoBinding, OtherZoneInfoModel, OhterZoneInfoPresenter> implements OtherZoneContract.View {


    private String userID;
    private ZoneDataEntityV1 zoneData;
    private ZoneInfoEntityV1 zoneInfo;
    private VideoPlayView videoPlayView;

    private ZoneDataEntityV1.ChatAccompanyVo authorityBean;
    private RespZonePersonalInfoEntityV1 mediaInfo;

    /**
     * The uid is stored under "userID", the same key onCreate reads back, so the two strings must
     * stay identical.
     */
    public static void launch(BaseView baseView, String uid) {
        FragmentIntent fragmentIntent = new FragmentIntent(SingleUserInfoFragment.class);
        fragmentIntent.putString("userID", uid);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read in onCreate so that userID is set before initView sends requests with it.
        userID = getIntent().getString("userID");
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);

        presenter.requestZoneData(userID);
        presenter.getZoneOtherData(userID);

        RxView.clicks(binding.imgUserInfoClose).subscribe(o -> finish());

        RxView.clicks(binding.tvUserInfoPrice).subscribe(o -> goVideoChat());

        // The button is hidden at once, before the server answers; careSuc then records the
        // follow, and careFail makes the button visible again.
        RxView.clicks(binding.tvFollow).subscribe(unit -> {
            presenter.followAnchor(userID);
            binding.tvFollow.setVisibility(View.GONE);
        });

        // Reads zoneInfo when tapped, so a tap before requestDataSuccess has run is ignored.
        binding.imgUserInfoAvatar.setOnClickListener(v -> {
            if (zoneInfo != null) {
                BusinessHelper.getInstance().goZonePage(SingleUserInfoFragment.this, zoneInfo.getUid() + "");
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_user_info;
    }

    @Override
    public void requestDataSuccess(ZoneHomeDataEntity dataEntity) {
        zoneData = dataEntity.getData();
        zoneInfo = dataEntity.getZoneInfo();

        // authorityBean is the same chatWith object read in the lines below, and chooseSingleLive
        // later takes the video price from it.
        authorityBean = zoneData.getChatWith();
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(zoneInfo.getFace()), binding.imgUserInfoAvatar);
        binding.tvUserInfoName.setText(zoneInfo.getNickname());

        binding.customStarBar.setStarMark(zoneData.getChatWith().getAvgLevel());
        binding.tvUserInfoStarRating.setText(zoneData.getChatWith().getAvgLevel() + "");
        binding.tvUserInfoConnectionRate.setText(StringUtils.formatHttp(getContext(), R.string.tv_connection_rate, zoneData.getChatWith().getSuccRatio()) + "%");
        binding.tvUserInfoPrice.setText(StringUtils.formatHttp(getContext(), R.string.tv_single_info_chat_price, zoneData.getChatWith().getVideoPrice()));
        // The status label shows only when videoState is 0; any other value hides it.
        binding.tvUserInfoStatus.setVisibility(zoneData.getVideoState() == 0 ? View.VISIBLE : View.GONE);

        binding.tvFollow.setVisibility(zoneData.getIsfollow() == 0 ? View.VISIBLE : View.GONE);
        // The price button, which starts the call, is hidden when the profile uid equals the
        // signed-in uid, so viewing your own profile offers no call.
        binding.tvUserInfoPrice.setVisibility(!String.valueOf(zoneInfo.getUid()).equals(AccountInfoUtils.getCurrentUid()) ? View.VISIBLE : View.GONE);

        // The fallback image view may not exist yet, in which case this does nothing and the later
        // media callback paints the image.
        showBigImage();

    }

    @Override
    public void requestDataFailed(String msg) {

    }

    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 result) {
        mediaInfo = result;
        // Only the first video is played; an empty list falls through to the static image path
        // instead.
        if (result.getVideos().size() > 0) {
            videoPlayView = new NetVideoPlayView(result.getVideos().get(0), getBaseActivity(), null, false);
            ((NetVideoPlayView) videoPlayView).getBackButton().setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoPlayView.setLayoutParams(layoutParams);
            binding.flUserInfo.addView(videoPlayView);
            videoPlayView.setLooping(false);
            // If the profile callback has not arrived yet, zoneInfo is still null and the loading
            // background is left without the face image.
            if (zoneInfo != null) {
                ImageLoaderHelper.getInstance().showBigImage(UiTool.getSrcPic(zoneInfo.getFace()), binding.ivLaodingBg);
            }
            binding.ivLaodingBg.setBackground(null);
        } else {
            // The added view carries the id single_info_image, which is how showBigImage finds it.
            addViewToFlUserInfo();
            showBigImage();
        }
    }

    @Override
    public void requestMediaDataFail(String msg) {
        addViewToFlUserInfo();
        showBigImage();
    }

    private void showBigImage() {
        LogUtils.i("showBigImage ->1" + (zoneInfo == null));
        YzImageView bigImage = binding.flUserInfo.findViewById(R.id.single_info_image);
        LogUtils.i("showBigImage ->2" + (bigImage == null));
        // Both conditions are needed because the two requests finish in either order; whichever
        // callback comes second does the painting.
        if (bigImage != null && zoneInfo != null) {
            LogUtils.i("showBigImage ->3" + zoneInfo.getFace());
            ImageLoaderHelper.getInstance().showBigImage(UiTool.getSrcPic(zoneInfo.getFace()), bigImage);
        }
    }

    private void addViewToFlUserInfo() {
        YzImageView imageView = new YzImageView(getContext());
        imageView.setId(R.id.single_info_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.flUserInfo.addView(imageView);
    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void blackSuc() {

    }

    @Override
    public void blackFail(String msg) {

    }

    @Override
    public void cancelSuc(RespCancelDefriend defriend) {

    }

    @Override
    public void cancelFail(String msg) {

    }

    @Override
    public void careSuc() {
        // This keeps the cached zoneData in step with the follow that already succeeded; zoneData
        // is set by requestDataSuccess.
        zoneData.setIsfollow(1);
    }

    @Override
    public void careFail(String msg) {
        binding.tvFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void unCareSuc() {

    }

    @Override
    public void chooseSingleLive(int type) {
        // authorityBean is null until the profile callback has run, so a call started earlier does
        // nothing.
        if (authorityBean == null) {
            return;
        }
        int price = authorityBean.getVideoPrice();
        // Type 1 has no action, type 2 logs an event and then requests a video call at the user's
        // video price, and any other value is only logged.
        if (1 == type) {
            //语音

        } else if (2 == type) {
            //视频
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_1v1video");
                CallUtils.requsetCallVideo(price, userID, this);
        } else {
            LogUtils.debug("--------singlelive Type 超出范围  type 只能是1 or 2-----------");
        }
    }


    private void goVideoChat() {
        if (zoneInfo == null) {
            return;
        }
        // The callee's face and nickname are stored in CallHelper before the call is requested, so
        // they are already set when the call flow starts.
        CallHelper.getInstance().setIcon(zoneInfo.getFace());
        CallHelper.getInstance().setNickName(zoneInfo.getNickname());
        chooseSingleLive(2);
    }
}
