/*
 * Lists a user's videos in a three-column grid, loaded from the presenter by user id, and in the
 * owner's zone adds uploading, a long-press popup for operations, and deletion. mVideoList is
 * handed to VideoAlbumAdapter, and after a successful load in the owner's zone a null entry is
 * inserted at index 0 as the add item. Click handlers therefore treat position 0 as upload, and
 * the delete event skips null entries. Picker results arrive through onActivityResult or
 * onFragmentResult and are passed to UploadImageAndVideoHelper together with the presenter. A
 * successful upload triggers a full reload. The event bus registered in initView is released in
 * onDestroy.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneVideoListLayoutBinding;
import com.ixnetor.community.entity.eventbus.VideoDeletEvent;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.VideoAlbumAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.model.VideoModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneVideoPresenter;
import com.ixnetor.community.ui.widget.popupwindow.ZoneVideoPopupWindow;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

/**
 * description:视频列表fragment
 */
public class ZoneVideoFragment
		extends YzBaseFragment<FragmentZoneVideoListLayoutBinding, VideoModel, ZoneVideoPresenter>
		implements
		VideoAlbumAdapter.ViewItemClickListener,
		ZoneVideoContract.View ,
		ZoneVideoPopupWindow.ZoneVideoOperateListener
{
	private ZoneVideoPopupWindow zoneVideoPopupWindow;
	private RecyclerView mRecyclerView;
	private VideoAlbumAdapter mZoneVideAdapter;
	//是否为本人的空间，默认为true
	private boolean mIsFromMyZone = true ;
	//当前视频列表
	private ArrayList<RespZonePersonalInfoEntityV1.VideosBean> mVideoList = new ArrayList<>() ;
	private String mUserId = "";

	public static void go2VideoFragment(BaseFragment baseView, boolean isFromMyZone, String userId){
		FragmentIntent fragmentIntent = new FragmentIntent(ZoneVideoFragment.class);
		fragmentIntent.putBoolean("is_from_myzone",isFromMyZone);
		fragmentIntent.putString("user_id",userId);
		baseView.startFragment(fragmentIntent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_video_list_layout;
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		if(intent != null){
			mIsFromMyZone = intent.getBoolean("is_from_myzone");
			mUserId = intent.getString("user_id");
		}
	}

	private UploadImageAndVideoHelper helper;

	@Override protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		registerEventBus();
		helper = new UploadImageAndVideoHelper();
		mRecyclerView = binding.videoRecyclerview;
		// Unlike the photo page, this button starts a video upload whether or not mIsFromMyZone is
		// set.
		binding.commonEmptyView.setBtnOnClick(v->helper.clickUploadShortVideo(this));
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL,false));
		// The adapter starts from the still-empty mVideoList; rows appear only after the request
		// at the end of this method returns and refreshData is called.
		mZoneVideAdapter =new VideoAlbumAdapter(mVideoList,mIsFromMyZone,getContext());
		mZoneVideAdapter.setViewItemClickListener(this);
		mRecyclerView.setAdapter(mZoneVideAdapter);
		GridDecoration gridDecoration = new GridDecoration(3,getContext(),R.drawable.item_recyclerview_divider_zone_photo_album,false);
		mRecyclerView.addItemDecoration(gridDecoration);
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3, GridLayoutManager.VERTICAL,false));
		zoneVideoPopupWindow =  new ZoneVideoPopupWindow(getContext());
		zoneVideoPopupWindow.setVideoOperateListener(this);
		// The result arrives in requestMediaDataSuc or requestMediaDataFail.
		presenter.requestVideoAndAudio(mUserId);
	}


	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// The same helper handles both result paths, receiving this fragment and the presenter
		// each time.
		helper.onUploadVideoFragmentResult(requestCode,resultCode,data,this,presenter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		helper.onUploadVideoActivityResult(requestCode,resultCode,data,this,presenter);
	}


	@Override
	public void deleteVideo(int position) {
		// position comes from the popup shown by videoItemonLongClick and counts the null add
		// item, so it indexes mVideoList directly.
		presenter.deleteVideo(mVideoList.get(position),position);
	}

	@Override
	public void videoItemonClick(int position) {
		// mIsFromMyZone && position == 0  当是加video的时候
		if(position == 0 && mIsFromMyZone){
			helper.clickUploadShortVideo(this);
		}else {
			// Playback waits for the storage permission request; the full list, null add item
			// included, and the unadjusted position are passed on, while the analytics event below
			// is logged right away.
			PermissionMananger
					.getInstances()
					.requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
						@Override public void granted(boolean permissionGranted) {
							presenter.go2PlayVideo(mVideoList,mIsFromMyZone,position,ZoneVideoFragment.this);
						}
					},getBaseActivity());
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_video_check");
		}
	}



	@Override
	public void videoItemonLongClick(int position) {
		if(mIsFromMyZone){
			zoneVideoPopupWindow.showPopupWindow(position);
		}
	}

	@Override
	public void videoUpLoadSuc(RespVideoUpLoadEntity entity) {
		YzToastUtils.show(getString(R.string.video_upload_suc));
		// 重新拉取视频列表
		presenter.requestVideoAndAudio(mUserId);
	}

	@Override
	public void videoUpLoadFail(String msg) {
		YzToastUtils.show(msg);
	}

	@Override
	public void deleteVideoSuc(int position) {
		mVideoList.remove(position);
		mZoneVideAdapter.refreshData(mVideoList);
		// If only the null add item is left, e.g. [null, v] after removing index 1 gives [null],
		// both lists are cleared and the empty view is shown.
		if(mIsFromMyZone && mZoneVideAdapter.getVideoData().size() == 1){
			mVideoList.clear();
			mZoneVideAdapter.getVideoData().clear();
			binding.commonEmptyView.setVisibility(View.VISIBLE);
		}
		YzToastUtils.show(getContext().getString(R.string.video_delete_suc));
	}

	@Override
	public void deleteVideoFail() {
		YzToastUtils.show(getContext().getString(R.string.video_delete_fail)) ;
	}

	@Override
	public void requestMediaDataSuc(RespZonePersonalInfoEntityV1 result) {
		// A null result changes nothing; an empty video list shows the empty view but leaves the
		// previous mVideoList contents in place.
		if(result != null ){
			if( result.getVideos() == null || result.getVideos().size() == 0){
				binding.commonEmptyView.setVisibility(View.VISIBLE);
			}else {
				// Contents are replaced in place, because mVideoList is the list object the
				// adapter was created with.
				mVideoList.clear();
				mVideoList.addAll(result.getVideos());
				mZoneVideAdapter.refreshData(mVideoList);
				if(mZoneVideAdapter.getVideoData().size() == 0){
					binding.commonEmptyView.setVisibility(View.VISIBLE);
				}else {
					binding.commonEmptyView.setVisibility(View.GONE);
					// The add item is inserted after the emptiness check, so it never counts as
					// data; e.g. two videos in the owner's zone become [null, v1, v2].
					if(mIsFromMyZone){
						mVideoList.add(0,null);
					}
				}
				mZoneVideAdapter.refreshData(mVideoList);

			}
		}
	}

	@Override
	public void requestMediaDataFail(String msg) {
		YzToastUtils.show(msg);
	}

	@Override public void dismissLoadingDialog() {
		dismissDialog();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterEventBus();
	}

	@Subscribe
	public void onEvent(VideoDeletEvent event) {
		//查找该删除视频的位置
		if (event == null) {
			return;
		}

		for (int i = 0; i < mVideoList.size(); i++) {
			// Skips the null add item before its media URL is read.
			if(mVideoList.get(i) == null){
				continue;
			}
			String url = mVideoList.get(i).getMediaUrl();
			if (url.equals(event.videoBean.getMediaUrl())) {
				// Removes the first matching entry locally through deleteVideoSuc, with no
				// presenter call; this also applies the empty-view rule.
				deleteVideoSuc(i);
				return;
			}
		}

	}
}
