/*
 * Shared base for a user's profile ("zone") page, used for the viewer's own page and for someone
 * else's page, with mIsMyZone choosing between the two. initView builds the horizontal photo,
 * video and top-fans lists and sets the parts that differ between own and other pages. initData
 * then fills the header and details from a ZoneHomeDataEntity, and requestMediaAndPhotoDataSuc
 * refills the photo and video lists in place. Clicks open the album, video page or credit dialog
 * and log an analytics event. An empty photo or video slot starts an upload through
 * UploadImageAndVideoHelper, which gets this fragment's activity and fragment results and reports
 * back through the upload callbacks.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayoutBinding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.widget.ZoneAnchorCreditDialog;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneInfoFansTopAdapter;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoAdapter;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneVideoAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.view.MyScrollView;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.WordReplaceHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ZoneBaseFragment<T extends FragmentZoneBaseNewContentLayoutBinding,M extends BaseModel, P extends ZoneBaseNewContract.Presenter>
        extends YzBaseFragment<T,M,P> implements View.OnClickListener, ZonePhotoAdapter.AdapterItemClickListener, ZoneVideoAdapter.VideoItemCliclListener, ZoneBaseNewContract.View, UploadImageAndVideoHelper.UploadCallback, MyScrollView.OnScrollListener, UpVideoHelp.IUpVideoCallBack {

    /**
     * Uid of the profile being shown, empty until set; sent back in the closing result and passed
     * to the video page and the credit dialog.
     */
    protected String userUid = "";
    /**
     * Starts as true, so initView builds the own-page layout unless this is set before it runs;
     * initData reassigns it but does not redo the icon, bottom bar or listeners chosen in
     * initView.
     */
    protected boolean mIsMyZone = true;
    protected ZonePhotoAdapter mPhotoAdapter;
    /**
     * This same list object is given to the photo adapter and to the album page, so it is cleared
     * and refilled in place rather than replaced.
     */
    protected List<String> mPhotoUrlList = new ArrayList<>();
    /**
     * Holds every video the server returned; the video adapter is given a filtered list built from
     * it.
     */
    protected List<RespZonePersonalInfoEntityV1.VideosBean> mVideoList = new ArrayList<>();
    protected ZoneDataEntityV1 mZoneDataEntity;
    protected ZoneInfoEntityV1 mZoneInfoEntity;
    protected ZoneVideoAdapter mVideoAdapter;
    protected ZoneAnchorCreditDialog creditDialog;
    private ZoneInfoFansTopAdapter zoneInfoFansTopAdapter;
    private UploadImageAndVideoHelper uploadImageAndVideoHelper;

    //区域透明变化效果
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Set by initData to 2 when the other user is live, 1 when their video state is 0, and 0
     * otherwise or on the own page.
     */
    protected int onlineStatus = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_base_new_content_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        registerEventBus();
        uploadImageAndVideoHelper = new UploadImageAndVideoHelper();
        //照片列表
        LinearLayoutManager photoLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // One spacing decoration of 10dp, converted to pixels, is shared by the photo and video
        // lists.
        ZonePhotoAdapter.SpacesItemDecoration itemDecoration = new ZonePhotoAdapter.SpacesItemDecoration(DensityUtil.dip2px(10));
        binding.contentLayout.photoRecyclerView.setLayoutManager(photoLinearLayoutManager);
        binding.contentLayout.photoRecyclerView.addItemDecoration(itemDecoration);
        mPhotoAdapter = new ZonePhotoAdapter(mPhotoUrlList, getContext());
        binding.contentLayout.photoRecyclerView.setAdapter(mPhotoAdapter);
        binding.contentLayout.viewSingleLiveCredit.setOnClickListener(this);

        //视频列表
        LinearLayoutManager videoLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.contentLayout.videoRecyclerView.setLayoutManager(videoLinearLayoutManager);
        binding.contentLayout.videoRecyclerView.addItemDecoration(itemDecoration);
        // The adapter is given mIsMyZone as it stands now, so a later change to the flag does not
        // reach it.
        mVideoAdapter = new ZoneVideoAdapter(mVideoList, mIsMyZone);

        mPhotoAdapter.setmItemClickListener(this);
        mVideoAdapter.setmItemCliclListener(this);

        binding.contentLayout.videoRecyclerView.setAdapter(mVideoAdapter);
        binding.operateMore.setImageResource(mIsMyZone ? R.mipmap.zone_info_edit_icon : R.mipmap.other_zone_operate_more_icon);
        // Own page hides the bottom action bar and drops the scroll padding kept for it; other
        // pages show the bar and wire its follow and add buttons plus the chat-or-live button to
        // this listener.
        if (mIsMyZone) {
            binding.bottomOperateLayout.setVisibility(View.GONE);
            binding.scrollview.setPadding(0, 0, 0, 0);
        } else {
            binding.bottomOperateLayout.setVisibility(View.VISIBLE);
            binding.tvInfoCare.setOnClickListener(this);
            binding.tvInfoAdd.setOnClickListener(this);
            binding.contentLayout.tvChatOrLive.setOnClickListener(this);
        }
        // The toolbar back button does the same as the hardware back key: store the result, then
        // close.
        binding.backBtn.setOnClickListener((view) -> {
            initResult();
            finish();
        });

        binding.scrollview.setOnScrollListener(this);
        zoneInfoFansTopAdapter = new ZoneInfoFansTopAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.contentLayout.recycleInfoFansTop.setLayoutManager(linearLayoutManager);
        // Binding attaches the adapter to the list, so no separate setAdapter call is needed.
        zoneInfoFansTopAdapter.bindToRecyclerView(binding.contentLayout.recycleInfoFansTop);
    }

    /**
     * Returns the shown uid under "user_id" with result code 17 to whatever opened this page,
     * before it closes.
     */
    private void initResult() {
        FragmentIntent intent = new FragmentIntent(BaseLiveFragment.class);
        intent.putString("user_id", userUid);

        setResult(17, intent);
    }


    /**
     * Back on key-down stores the result and closes the page; this method returns true for every
     * key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            initResult();
            finish();
        }
        return true;
    }

    @Override
    public void scrollY(float y) {
        // Scroll range is the content height beyond one screen, capped at the header height minus
        // 120dp. Example: header 600px and 120dp = 360px gives a cap of 240; root 2400px on a
        // 1920px screen gives 480, cut to 240.
        float totalY = binding.rootLayout.getHeight() - ScreenUtils.getScreenHeight(getContext());
        if (totalY > binding.zoneHeader.getHeight() - DensityUtil.dip2px(120)) {
            totalY = binding.zoneHeader.getHeight() - DensityUtil.dip2px(120);
        }
        // Clamping y into 0..totalY keeps the fraction between 0 and 1; with totalY 240, y = 120
        // gives 0.5, halfway from transparent to the title bar end colour.
        if (y > totalY) {
            y = totalY;
        }
        if (y < 0) {
            y = 0;
        }
        float fraction = y / totalY;
        int evaluate = (int) argbEvaluator.evaluate(fraction, ResourceUtils.getColor(R.color.transparent), ResourceUtils.getColor(R.color.zone_title_bar_end_colr));
    }

    /**
     * 个人主页返回来的照片和视频信息
     *
     * @param result
     */
    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 result) {
        // A null result, or a null photo or video list, leaves the current list and its visibility
        // unchanged.
        if (result != null) {
            if (result.getPhotos() != null) {
                mPhotoUrlList.clear();
                mPhotoUrlList.addAll(result.getPhotos());
                mPhotoAdapter.refreshData(mPhotoUrlList);
                // This only ever shows the photo section; an empty result leaves it as it was, and
                // hiding it is done in initData.
                if (mPhotoUrlList.size() > 0) {
                    binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
                }

            }
            if (result.getVideos() != null) {
                mVideoList.clear();
                mVideoList.addAll(result.getVideos());
                // The adapter's filter decides which videos are listed; the other user's video
                // section is hidden when nothing is left after filtering, while the own page
                // always shows it.
                List<RespZonePersonalInfoEntityV1.VideosBean> tempList = mVideoAdapter.filterVideo(mVideoList);
                mVideoAdapter.refreshData(tempList);
                if (!mIsMyZone) {
                    if (tempList.size() == 0) {
                        binding.contentLayout.videoLayout.setVisibility(View.GONE);
                    } else {
                        binding.contentLayout.videoLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.contentLayout.videoLayout.setVisibility(View.VISIBLE);
                }
            }

            // The divider under the media area is shown when at least one of the photo or video
            // sections is visible.
            if (binding.contentLayout.photoLayout.getVisibility() == View.VISIBLE || binding.contentLayout.videoLayout.getVisibility() == View.VISIBLE) {
                binding.contentLayout.linePhoto.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.linePhoto.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void requestMediaDataFail(String msg) {
        YzToastUtils.show(R.string.get_media_data_fail);
    }

    /**
     * entity must not be null; its data part may be null, in which case only the fields and
     * onlineStatus are set and no view is filled.
     */
    protected void initData(ZoneHomeDataEntity entity, boolean isMyZone) {

        mZoneDataEntity = entity.getData();
        mZoneInfoEntity = entity.getZoneInfo();
        mIsMyZone = isMyZone;
        // Live state outranks video state. Example: other user with liveState 1 gives 2 whatever
        // the video state; liveState 0 and videoState 0 gives 1; any other video state gives 0.
        if (!isMyZone && mZoneDataEntity != null) {
            if (mZoneDataEntity.getLiveState() == 1) {
                onlineStatus = 2;
            } else if (mZoneDataEntity.getVideoState() == 0) {
                onlineStatus = 1;
            } else {
                onlineStatus = 0;
            }
        } else {
            onlineStatus = 0;
        }
        // Filling the views uses mZoneInfoEntity without a null check, so a non-null data part is
        // taken to come with zone info.
        if (mZoneDataEntity != null) {
            binding.zoneHeader.initUI(entity, this);
            binding.contentLayout.levelTv.setText("Lv" + mZoneInfoEntity.getLev());
            binding.contentLayout.sexAgeView.setSex(mZoneInfoEntity.getSex(), mZoneInfoEntity.getAge());

            if (StringUtils.isNotEmpty(mZoneInfoEntity.getConstellation())) {
                binding.contentLayout.constellationTv.setText(mZoneInfoEntity.getConstellation());
                binding.contentLayout.constellationTv.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.constellationTv.setVisibility(View.GONE);
            }

            binding.contentLayout.cityview.setAddress(mZoneInfoEntity.getAddr());
            binding.contentLayout.cityview.setOnClickListener(this);

            binding.contentLayout.itemFireflyIncome.setLeftContent(mZoneDataEntity.getCharm() + "");
            binding.contentLayout.itemSendDiamond.setLeftContent(mZoneDataEntity.getRich() + "");
            binding.contentLayout.itemFireflyid.setLeftContent(mZoneInfoEntity.getUid() + "");
            // The same replaced signature feeds two views, each shown with a leading colon.
            String signature = WordReplaceHelper.replaceFirefly(mZoneInfoEntity.getSign());//替换萤石
            binding.contentLayout.itemSignature.setLeftContent(":" + signature);
            // The credit view stays hidden unless the config switch videoCommentSwitch is 1; then
            // it shows the success ratio and average level from the chat-with data, which must be
            // present.
            binding.contentLayout.viewSingleLiveCredit.setVisibility(View.GONE);
            binding.contentLayout.tvZoneId.setText(StringUtils.formatHttp(getContext(), R.string.tv_id, mZoneInfoEntity.getUid() + ""));
            binding.contentLayout.tvSignature.setText(":" + signature);
            if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {
                binding.contentLayout.viewSingleLiveCredit.setVisibility(View.VISIBLE);
                binding.contentLayout.viewSingleLiveCredit.setConnectionDescribe(mZoneDataEntity.getChatWith().getSuccRatio());
                binding.contentLayout.viewSingleLiveCredit.setCreditAveScore(mZoneDataEntity.getChatWith().getAvgLevel());
            }
            binding.contentLayout.itemLiveTime.setOnClickListener(this);

            //name
            binding.contentLayout.tvNickname.setText(mZoneInfoEntity.getNickname() + "");
            binding.nicknameLevelView.initData(mZoneInfoEntity.getNickname(), mZoneInfoEntity.getLevel(), 0);
            binding.fireflyNumber.setText(mZoneInfoEntity.getUid() + "");

            //fans and care
            binding.zoneHeader.setFansAndCareAboutClick(this);
            binding.contentLayout.itemLiveTime.setOnClickListener(this);

            //operate more
            binding.operateMore.setOnClickListener(this);
            //photo
            binding.contentLayout.photoLayout.setOnClickListener(this);
            //video
            binding.contentLayout.videoLayout.setOnClickListener(this);
            // Other users' photo section follows the photo list as loaded at this moment; the own
            // page always shows it.
            if (!isMyZone) {
                if (mPhotoUrlList.size() == 0) {
                    binding.contentLayout.photoLayout.setVisibility(View.GONE);
                } else {
                    binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.contentLayout.photoLayout.setVisibility(View.VISIBLE);
            }

            // Pads the top-fans list to at least three entries with nulls, changing the entity's
            // own list. Example: one fan gives [fan, null, null]; five fans stay unchanged.
            while (mZoneDataEntity.getCharmUsers().size() < 3) {
                mZoneDataEntity.getCharmUsers().add(null);
            }
            zoneInfoFansTopAdapter.setNewData(mZoneDataEntity.getCharmUsers());
            // A tap on any slot, including a null one, opens the rank page for the shown user's
            // uid; the position is not used.
            zoneInfoFansTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(ZoneBaseFragment.this, mZoneInfoEntity.getUid() + "");
                }
            });
        }
    }

    @Override
    public void photoItemClick(int position, String url) {
        // An empty url marks the upload slot and starts picking a photo to upload; taps on real
        // photos do nothing here.
        if (StringUtils.isEmpty(url)) {
            uploadImageAndVideoHelper.clickUploadPhoto(this);
        }
    }

    @Override
    public void videoItemOnClick(int position, RespZonePersonalInfoEntityV1.VideosBean videosBean) {
        // A null item marks the video upload slot; taps on real videos do nothing here.
        if (videosBean == null) {
            uploadImageAndVideoHelper.clickUploadShortVideo(this);

        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens its page or dialog, then logs an event with a "self" or "other" tag
        // chosen by the concrete subclass; a subclass that is neither logs nothing. Ids not listed
        // here, such as the follow, add and more buttons registered with this listener, do nothing
        // in this method.
        switch (v.getId()) {
            case R.id.video_layout:
                ZoneVideoFragment.go2VideoFragment(this, mIsMyZone, userUid);
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("self", "self");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_video", map);
                }

                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("other", "other");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_video", map);
                }
                break;
            case R.id.photo_layout:
                ZonePhotoFragment.getZonePhotoAlbum(this, mPhotoUrlList, mIsMyZone);
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("self", "self");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_pic", map);
                }

                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("other", "other");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_pic", map);
                }
                break;
            case R.id.view_single_live_credit:
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("self", "self");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_rate", map);
                }

                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("other", "other");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_rate", map);
                }
                // The dialog is kept in creditDialog, and each tap replaces it with a new one for
                // userUid.
                creditDialog = ZoneAnchorCreditDialog.newInstance(userUid);
                creditDialog.show(getChildFragmentManager(), "ZoneAnchorCreditDialog");
                break;

            // The location view only logs an event.
            case R.id.cityview:
                if (this instanceof MyZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("self", "self");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_location", map);
                }

                if (this instanceof OtherZonePageFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("other", "other");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_location", map);
                }
                break;
        }
    }


    /**
     * Opens the follow list for uid, passing it under the key constant
     * TakeCareContainerFragment.USER_ID.
     */
    protected void goTakeCareedFragment(String uid) {
        FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
        intent.putString(TakeCareContainerFragment.USER_ID, uid);
        startFragment(intent);
    }

    /**
     * Opens the fans list for uid under the literal key "user_id".
     */
    protected void goFenSiFragment(String uid) {
        FragmentIntent intent = new FragmentIntent(ZoneFenSiListFragment.class);
        intent.putString("user_id", uid);
        startFragment(intent);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent intent) {
        super.onFragmentResult(requestCode, resultCode, intent);
        // Passes fragment results to the upload helper, with this fragment as both host and
        // callback, so a chosen video can continue to upload.
        uploadImageAndVideoHelper.onUploadVideoFragmentResult(requestCode, resultCode, intent, this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both the video and the photo handlers of the helper, video
        // first.
        uploadImageAndVideoHelper.onUploadVideoActivityResult(requestCode, resultCode, data, this, this);
        uploadImageAndVideoHelper.onUploadPhotoActivityResult(requestCode, resultCode, data, this, this);
    }

    /**
     * After a video upload, zone data is requested again for the signed-in account's uid, not for
     * userUid.
     */
    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity result) {
        ((ZoneBaseNewContract.Presenter) presenter).getZoneOtherData(AccountInfoUtils.getCurrentUid());
    }

    @Override
    public void videoUpLoadFail(String msg) {
        YzToastUtils.show(msg);
    }

    /**
     * A finished photo upload is posted as an AddPhotoEvent on the event bus instead of being
     * added to mPhotoUrlList here.
     */
    @Override
    public void uploadSuccess(String url) {
        EventBus.get().post(new AddPhotoEvent(url));
    }
}
