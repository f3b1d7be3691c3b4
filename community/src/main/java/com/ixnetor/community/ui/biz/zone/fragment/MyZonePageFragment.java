/*
 * Shows the signed-in user's own zone page. initView marks the page as the user's own, then asks
 * the presenter for zone data and other zone data for the current uid, and the presenter answers
 * through requestDataSuccess or requestDataFailed. A successful reply goes to the base initData
 * and is cached in mUserData and mUserInfo, and the level it carries overwrites the current
 * account's level. Showing the hidden fragment again repeats both requests, while two bus
 * subscribers patch the header and the photo list in place without a reload.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayoutBinding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;
import com.ixnetor.community.ui.biz.zone.model.MyZoneModel;
import com.ixnetor.community.ui.biz.zone.presenter.MyZonePresenter;
import com.ixnetor.community.ui.biz.zone.view.ZoneAudioRecorderHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyZonePageFragment extends ZoneBaseFragment<FragmentZoneBaseNewContentLayoutBinding, MyZoneModel,
        MyZonePresenter> implements MyZoneContract.View {

    /**
     * Reset to false on every media and photo response.
     */
    private boolean isHasVoice = false;
    /**
     * Read from the fragment arguments in onCreate. The default -1 starts nothing, and 1 opens the
     * audio recorder at the end of initView.
     */
    private int singleLiveType = -1;//1:启动录音
    /**
     * Cached from the latest successful zone response and null until the first one arrives.
     */
    private ZoneInfoEntityV1 mUserInfo;
    /**
     * Also from the latest zone response; the edit screen receives it as its EXTRA_DATA parcel.
     */
    private ZoneDataEntityV1 mUserData;

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Map<String, String> map;
        // Each tracked click sends an event map tagged "self", where the other-user page tags the
        // same events "other".
        switch (v.getId()) {
            case R.id.operate_more:
                //编辑个人信息
                FragmentIntent intent = new FragmentIntent(ZoneInfoEditFragment.class);
                intent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, true);
                intent.putParcelable(ZoneInfoEditFragment.EXTRA_DATA, mUserData);
                startFragment(intent);

                map = new HashMap<>();
                map.put("self", "self");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_edit", map);
                break;
            case R.id.fans_layout:
                map = new HashMap<>();
                map.put("self", "self");
                goFenSiFragment(AccountInfoUtils.getCurrentUid());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_fans", map);
                break;
            case R.id.item_live_time:
                // The uid comes from the base class's mZoneInfoEntity and is turned into a string
                // by concatenating it with an empty string.
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(this, "" + mZoneInfoEntity.getUid());
                break;
            case R.id.careabout_layout://我的关注
                goTakeCareedFragment(AccountInfoUtils.getCurrentUid());

                map = new HashMap<>();
                map.put("self", "self");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_follow", map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, singleLiveType keeps -1 and initView launches nothing.
        if (getArguments() != null)
            singleLiveType = getArguments().getInt("singleLiveType", -1);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // The flag is set ahead of the base initView call, so it already holds while that call
        // runs.
        mIsMyZone = true;
        super.initView(savedInstance);
        userUid = AccountInfoUtils.getCurrentUid();
        presenter.requestZoneData(AccountInfoUtils.getCurrentUid());
        presenter.getZoneOtherData(AccountInfoUtils.getCurrentUid());

        if (singleLiveType == 1) {
            // The presenter is registered as the record listener before the recorder UI opens, so
            // the first recording result already has somewhere to go.
            ZoneAudioRecorderHelper.getInstances().setOnRecordListener(presenter);
            ZoneAudioRecorderHelper.getInstances().launchAudioRecorderUI(getContext());
        } else if (singleLiveType == 2) {

        }

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        LogUtils.debug("--------onAttachFragment---------" + childFragment.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both requests are fired again each time the page becomes visible, so edits made on other
        // screens show up.
        if (!hidden) {
            presenter.requestZoneData(AccountInfoUtils.getCurrentUid());
            presenter.getZoneOtherData(AccountInfoUtils.getCurrentUid());
        }
        if (hidden && creditDialog != null && creditDialog.isVisible()) creditDialog.dismiss();
    }

    @Override
    public void requestDataSuccess(ZoneHomeDataEntity dataEntity) {
        // A null entity is ignored with no toast, and the cached fields keep their old values.
        if (dataEntity != null) {
            initData(dataEntity, true);
            this.mUserData = dataEntity.getData();
            this.mUserInfo = dataEntity.getZoneInfo();
            // The fresh level is copied onto the shared current-user object, so later readers of
            // AccountInfoUtils see it.
            AccountInfoUtils.getCurrentUser().level = mUserInfo.getLevel();
        }
    }

    @Override
    public void requestDataFailed(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 result) {
        super.requestMediaAndPhotoDataSuc(result);
        isHasVoice = false;

    }

    @Override
    public void upLoadAudioSuc(String photoUrl) {
    }

    @Override
    protected void initData(ZoneHomeDataEntity entity, boolean isMyZone) {
        super.initData(entity, isMyZone);
    }

    @Subscribe
    public void onEvent(EditInfoEvent event) {
        RespSyncMe.UserEntity entity = AccountInfoUtils.getCurrentUser();
        switch (event.type) {
            // Only type 19 is handled. The face, nickname and sign are read from the current-user
            // object, not from the event, so that object must be updated before the event is
            // posted.
            case 19:
                LogUtils.e("收到onEvent");
                binding.zoneHeader.setFace(entity.face);
                binding.nicknameLevelView.setNickName(entity.nickname);
                binding.contentLayout.itemSignature.setLeftContent(entity.sign);
                break;
            default:
                break;
        }
    }

    /**
     * 回传添加的图片
     *
     * @param event 添加事件
     */
    @Subscribe
    public void addPhotoEvent(AddPhotoEvent event) {
        // Inserting at index 0 puts the new photo first; the adapter then receives the whole list.
        mPhotoUrlList.add(0, event.url);
        mPhotoAdapter.refreshData(mPhotoUrlList);
    }
}
