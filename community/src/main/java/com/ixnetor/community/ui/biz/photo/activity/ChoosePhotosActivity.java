/*
 * Lets the user pick photos from one device album at a time and hands the chosen ones back to
 * whoever started the screen. The presenter loads the album list and each album's photos, and
 * reports back through onLoadAllAlbumsResult and onLoadAlbumPhotosResult. The activity keeps two
 * lists: the selection, whose same list object is also passed to ChoosePhotosAdapter, and a copy
 * of the current album's photos that the preview uses. Preview runs PreviewPhotoActivity with
 * request code 1. Its result either sends the photos at once or replaces the selection. Sending
 * puts the selection in "extra_result" and finishes with RESULT_OK.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityChoosePhotosBinding;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.PreviewPhotoBean;
import com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter;
import com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract;
import com.ixnetor.community.ui.biz.photo.model.ChoosePhotosModel;
import com.ixnetor.community.ui.biz.photo.presenter.ChoosePhotosPresenter;
import com.ixnetor.community.ui.widget.PhotoItemView;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotosActivity
		extends
		BaseActivity<ActivityChoosePhotosBinding, ChoosePhotosModel, ChoosePhotosPresenter>
		implements ChoosePhotosContract.View,
		PhotoItemView.OnSelectResultListener {

	private ChooseAlbumAdapter mAlbumAdapter;//相册列表适配器
	private ChoosePhotosAdapter mPhotoAdapter;//图片选择列表适配器
	/**
	 * Selected photos, the same list object given to the photo adapter; it is emptied by reset()
	 * each time a new album loads, so a selection never mixes albums.
	 */
	private List<PhotoEntity> mSelectedPhotoEntities = new ArrayList<>();
	private List<PhotoEntity> mAlbumPhotos = new ArrayList<>();//选中的某一张图片所在的相册的所有图片，用作预览

	/**
	 * The caller receives the result in its own onActivityResult under requestCode.
	 */
	public static void startForResult(Fragment fragment, int maxCount, String
			maxTips, int requestCode) {
		Intent intent = new Intent(fragment.getContext(),ChoosePhotosActivity
				.class);
		intent.putExtra("extra_max_count", maxCount);
		intent.putExtra("extra_max_tips", maxTips);
		fragment.startActivityForResult(intent, requestCode);
	}

	public ObservableInt ofAlbumVisible = new ObservableInt(View.GONE);
	public ObservableField<String> ofTitle = new ObservableField<>("");

	@Override
	protected void initView(Bundle savedInstance) {
		// Exposing the activity as the view model lets the layout bind to its public observable
		// fields and methods.
		binding.setViewModel(this);
		ofTitle.set(ResourceUtils.getString(R.string.recent_album_photo));
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_photos;
	}

	/**
	 * Index 0 opens or closes the album list and index 3 closes the screen; any other index does
	 * nothing.
	 */
	public void onTitlebarClick(int index) {
		switch (index) {
			case 0:
				toggleAlbum();
				break;
			case 3:
				finish();
				break;
			default:
				break;
		}
	}

	public void clickPreviewPhotos(){
		// Both lists are copied, so changes made in the preview reach this screen only through the
		// result it sends back; the preview opens at position 0.
		PreviewPhotoBean previewPhotoBean = new PreviewPhotoBean
				(new ArrayList<>(mSelectedPhotoEntities),
						new  ArrayList<>(mAlbumPhotos),
						1,
						0,
						presenter.maxTips,presenter.maxCount);
		Intent intent = new Intent(ChoosePhotosActivity.this, PreviewPhotoActivity
				.class);
		intent.putExtra("extra_preview_photo_bean", previewPhotoBean);
		// Request code 1 is the only code onActivityResult handles.
		startActivityForResult(intent, 1);
	}

	public void clickSend() {
		prepareToSendingPhotos(mSelectedPhotoEntities);
	}

	private void toggleAlbum(){
		if (ofAlbumVisible.get() == View.GONE) {
			popAlbum();
		} else {
			hideAlbum();
		}
	}

	private void popAlbum(){
		ofAlbumVisible.set(View.VISIBLE);
		ofTitle.set(getResources().getString(R.string.choose_album));
		binding.yzTitleBar.getLeftView().setVisibility(View.INVISIBLE);
	}

	private void hideAlbum(){
		ofAlbumVisible.set(View.GONE);
		binding.yzTitleBar.getLeftView().setVisibility(View.VISIBLE);
	}

	/**
	 * The item was tapped in the open album list, so toggleAlbum closes it; the title shows the
	 * album name before its photos arrive.
	 */
	public void onAlbumItemClick(int position){
		toggleAlbum();
		AlbumEntity albumEntity = mAlbumAdapter.getItem(position);
		ofTitle.set(albumEntity.getName());
		presenter.loadAlbumPhotos(albumEntity.getName());
	}

	@Override
	public void onLoadAlbumPhotosResult(boolean success,
										List<PhotoEntity> photoEntities) {
		if (success){
			// The adapter is made on the first successful load and reused afterwards; a failed
			// load keeps the previous album's photos on screen.
			if (mPhotoAdapter == null){
				mPhotoAdapter = new ChoosePhotosAdapter(ChoosePhotosActivity.this,
						new ArrayList<PhotoEntity>(),
						mSelectedPhotoEntities,
						presenter.maxCount,
						presenter.maxTips,
						this);
				binding.setPhotosAdapter(mPhotoAdapter);
			}
			mPhotoAdapter.update(photoEntities);
			mAlbumPhotos.clear();
			mAlbumPhotos.addAll(photoEntities);
			reset();
		}
	}

	/**
	 * 已选择图片数发生变化
	 */
	private void updateText() {
		//更新发送按钮上显示的数量
		if(mSelectedPhotoEntities.isEmpty()){
			binding.tvSending.setText(R.string.send);
		}else{
			// For example, three selected photos show the send string followed by "(3)".
			binding.tvSending.setText(ResourceUtils.getString(R.string.send)+
					"("+ mSelectedPhotoEntities.size() +")");
		}

		if(mSelectedPhotoEntities.isEmpty()){
			binding.tvSending.setEnabled(false);
			binding.tvPreview.setEnabled(false);
		}else{
			binding.tvSending.setEnabled(true);
			binding.tvPreview.setEnabled(true);
		}
	}

	@Override
	public void onItemClick(PhotoEntity photoEntity, int position) {
		// Same as the preview button, but the preview opens at the tapped photo's position.
		PreviewPhotoBean previewPhotoBean = new PreviewPhotoBean
				(new ArrayList<PhotoEntity>(mSelectedPhotoEntities),
						new  ArrayList<PhotoEntity>(mAlbumPhotos),
						1, position,
						presenter.maxTips,presenter.maxCount);
		Intent intent = new Intent(ChoosePhotosActivity.this, PreviewPhotoActivity
				.class);
		intent.putExtra("extra_preview_photo_bean", previewPhotoBean);
		startActivityForResult(intent, 1);
	}

	private void prepareToSendingPhotos(List<PhotoEntity> photoEntities){
		// The launching intent is reused as the result, so its own extras go back to the caller
		// along with the photos.
		Intent intent = getIntent();
		intent.putParcelableArrayListExtra("extra_result",new
				ArrayList<PhotoEntity>(photoEntities));
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSelectResult(PhotoEntity photoEntity) {
		updateText();
	}

	@Override
	public void onLoadAllAlbumsResult(boolean sucess, List<AlbumEntity> albumEntities) {
		if (sucess){
			if (mAlbumAdapter == null){
				mAlbumAdapter = new ChooseAlbumAdapter(ChoosePhotosActivity.this,
						new ArrayList<AlbumEntity>());
				binding.setAlbumAdapter(mAlbumAdapter);
			}
			mAlbumAdapter.update(albumEntities);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes, or a missing data intent, change nothing but still fall through to
		// the refresh below when data is present.
		if(requestCode == 1 && data != null){
			ArrayList<PhotoEntity> photoEntities = data.getParcelableArrayListExtra
					("SELECTED_PHOTOS");
			//152：预览页点击发送；153：预览页修改了选中项
			if(resultCode == 152){
				prepareToSendingPhotos(photoEntities);
			}else if(153 == resultCode){
				mSelectedPhotoEntities.clear();
				mSelectedPhotoEntities.addAll(photoEntities);
			}
			updateText();
			// Redraws the grid so its selection marks match a list that the preview may have
			// replaced.
			mPhotoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Leaves the buttons as updateText does for an empty selection.
	 */
	private void reset(){
		mSelectedPhotoEntities.clear();
		binding.tvSending.setText(R.string.send);
		binding.tvPreview.setEnabled(false);
		binding.tvSending.setEnabled(false);
	}




}
