/*
 * Shows a three-column grid of photo URLs passed in through the launch intent, and in the owner's
 * own zone adds uploading, long-press operations and deletion. The adapter's data list is shared
 * state: in the owner's zone index 0 holds an empty string used as the add item, so real photos
 * start at index 1, and every click, upload and delete handler relies on that offset. Uploads go
 * through UploadImageAndVideoHelper, which reports back through uploadSuccess. Deletions go
 * through the presenter, which reports back through deleteSuc.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZonePhotoLayoutBinding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.eventbus.PhotoDeleteEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.PhotoAlbumAdapter;
import com.ixnetor.community.ui.biz.zone.contract.AlbumZoneContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.model.AlbumZoneModel;
import com.ixnetor.community.ui.biz.zone.presenter.AlbumZonePresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间照片列表页面
 */

public class ZonePhotoFragment extends YzBaseFragment<FragmentZonePhotoLayoutBinding, AlbumZoneModel, AlbumZonePresenter> implements
		BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener, AlbumZoneContract.View, UploadImageAndVideoHelper.UploadCallback {

	/**
	 * Used for both the layout manager span count and the divider decoration, so the grid and its
	 * dividers use the same column count.
	 */
	private final int COLUMN_COUNT = 3;//默认  3 列显示

	private   PhotoAlbumAdapter mPotoAdapter;
	private GridLayoutManager mLayoutManager;
	private RecyclerView.ItemDecoration mItemDecoration;
	// 是否为本人的空间
	private boolean mIsFromMyZone = false;

	/**
	 * @param photoList     照片url集合
	 * @param baseView      当前的fragment
	 * @param isFromMyZone  是否来自于个人空间
	 */
	public static void getZonePhotoAlbum(BaseFragment baseView, List<String> photoList, boolean isFromMyZone) {
		FragmentIntent fragmentIntent = new FragmentIntent(ZonePhotoFragment.class);
		ArrayList<String> dataList = new ArrayList<>();
		// Copied into an ArrayList because putStringArrayList takes that type.
		dataList.addAll(photoList);
		fragmentIntent.putStringArrayList("photo_list",dataList);
		fragmentIntent.putBoolean("is_from_myzone",isFromMyZone);
		baseView.startFragment(fragmentIntent);
	}

	private UploadImageAndVideoHelper uploadImageAndVideoHelper;

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		uploadImageAndVideoHelper = new UploadImageAndVideoHelper();
		registerEventBus();
		if(intent != null){
			mIsFromMyZone = intent.getBoolean("is_from_myzone");
		}
		mPotoAdapter = new PhotoAlbumAdapter(getContext(), mIsFromMyZone);
		mPotoAdapter.setData(intent.getStringArrayList("photo_list"));
		// An empty list shows the empty view and gets no add item; a non-empty list in the owner's
		// zone gets the empty-string placeholder at index 0, e.g. [a, b] becomes ["", a, b].
		if(mPotoAdapter.getData().size() == 0 ){
			binding.emptyView.setVisibility(View.VISIBLE);
		}else if(mIsFromMyZone){
			mPotoAdapter.getData().add(0,"");
		}
		// Only the owner gets an upload action on the empty view's button; visitors get null.
		binding.emptyView.setBtnOnClick(mIsFromMyZone ? v -> {
			uploadImageAndVideoHelper.clickUploadPhoto(ZonePhotoFragment.this);
		} : null);
		mLayoutManager = new GridLayoutManager(getContext(),COLUMN_COUNT, GridLayoutManager.VERTICAL,false);
		mItemDecoration = new GridDecoration(COLUMN_COUNT,getContext(),R.drawable.item_recyclerview_divider_zone_photo_album,false);

		binding.photoRecyclerview.setAdapter(mPotoAdapter);
		binding.photoRecyclerview.setLayoutManager(mLayoutManager);
		binding.photoRecyclerview.addItemDecoration(mItemDecoration);

		// Long press leads to photo operations, so it is wired only in the owner's zone.
		if(mIsFromMyZone){
			mPotoAdapter.setOnItemLongClickListener(this);
		}
		mPotoAdapter.setOnItemClickListener(this);

		binding.yzTitleBar.getLeftView().setOnClickListener(v -> {
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_pic_return");
			finish();
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The helper receives this fragment both as the host for the result and as the
		// UploadCallback that ends in uploadSuccess.
		uploadImageAndVideoHelper.onUploadPhotoActivityResult(requestCode,resultCode,data,this,this);
	}

	// 上传成功回调  ， 这个在UploadImageAndVideoHelper里面的callback回调
	public void upLoadPhotoSuc(String url){
		// After the list was emptied the placeholder is gone, so the add item is restored first
		// and the new URL can go at index 1, e.g. [] -> [""] -> ["", url]; otherwise the new photo
		// lands right after the add item, ahead of older photos.
		if(mPotoAdapter.getData().size() == 0 && mIsFromMyZone){ // add plus item
			mPotoAdapter.getData().add("");
		}

		mPotoAdapter.getData().add(1,url);
		binding.emptyView.setVisibility(View.GONE);
		mPotoAdapter.notifyDataSetChanged();
		// Tells other subscribers about the new URL.
		EventBus.get().post(new AddPhotoEvent(url));
	}




	@Override
	public void setHeaderSuc(int position) {
		YzToastUtils.show(ResourceUtils.getString(R.string.set_header_suc));
	}

	@Override
	public void setHeaderFail() {
		YzToastUtils.show(ResourceUtils.getString(R.string.set_header_fail));
	}

	@Override
	public void deleteSuc(int position) {
		YzToastUtils.show(ResourceUtils.getString(R.string.photo_delete_suc));
		// position is the full-list index, counting the add item in the owner's zone.
		mPotoAdapter.getData().remove(position);
		// 只剩下添加按钮时清空列表
		if(mIsFromMyZone && mPotoAdapter.getData().size() == 1){
			mPotoAdapter.getData().clear();
			binding.emptyView.setVisibility(View.VISIBLE);
		}
		mPotoAdapter.notifyDataSetChanged();
	}

	@Override
	public void deleteFail() {
		YzToastUtils.show(getString(R.string.photo_delete_fail));
	}

	@Override
	public void onItemClick(View view, int position) {
		// 当前如果是addView 则需要重新拉起相册
		if(position == 0 && mIsFromMyZone){
			uploadImageAndVideoHelper.clickUploadPhoto(this);
		}else
		{
			int startIndex = 0 ;
			if(mIsFromMyZone){
				startIndex = 1 ;
			}
			// The sublist skips the add item so the album gets photos only; it is a view backed by
			// the adapter list, while position is still the full-list index.
			presenter.goAlbumView(position,mPotoAdapter.getData().get(position),mIsFromMyZone,mPotoAdapter.getData().subList(startIndex,mPotoAdapter.getData().size()),this);
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_pic_check");
		}

	}

	@Override
	public void onItemLongClick(View view, int position) {
		// Index 0 is the add item in the owner's zone and has no photo to operate on.
		if(mIsFromMyZone && position !=0){ // add plus item
			presenter.operatePhoto(position,mPotoAdapter.getData().get(position),this);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_photo_layout;
	}

	@Subscribe
	public void onEvent(PhotoDeleteEvent event) {
		//查找该删除图片的位置
		if (event == null) {
			return;
		}

		// Only the first matching URL is handed to the presenter; the removal itself happens later
		// in deleteSuc with the same index.
		for (int i = 0; i < mPotoAdapter.getData().size(); i++) {
			String url = mPotoAdapter.getData().get(i);
			if (StringUtils.equals(event.photoUrl, url)) {
				presenter.deletePic(i, url, this);
				return;
			}
		}

	}

	// 上传成功回调  ， 这个在UploadImageAndVideoHelper里面的callback回调
	@Override
	public void uploadSuccess(String url) {
		upLoadPhotoSuc(url);
	}

}
