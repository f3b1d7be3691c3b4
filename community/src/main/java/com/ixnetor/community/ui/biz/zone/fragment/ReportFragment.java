/*
 * Builds a report form with a reason text box, a grid of attached photos and a title-bar action
 * that submits them. The grid's list starts with one placeholder entry, which serves as the add
 * tile; reportCommit leaves out the last entry when collecting photos. Tapping a photo opens
 * PreviewPhotoFragment with request 18, and its result 3 removes that position. Tapping the add
 * tile asks the presenter to pick a photo. The camera (16) or album (17) result comes back through
 * onActivityResult to the presenter, and addPhoto is the View callback through which a picked
 * photo enters the list.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentReportLayoutBinding;
import com.ixnetor.community.entity.biz.ReportPhotoBean;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.ReportPhotoAdaper;
import com.ixnetor.community.ui.biz.zone.contract.ReportContract;
import com.ixnetor.community.ui.biz.zone.presenter.ReportPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends YzBaseFragment<FragmentReportLayoutBinding, NullModel,
		ReportPresenter> implements ReportContract.View{

	private RecyclerView.ItemDecoration mItemDecoration;
	private GridLayoutManager mLayoutManager;
	private final int COLUMN_COUNT = 4;
	/**
	 * Six photos plus the add tile makes seven items; the checks below compare the item count
	 * against this with >.
	 */
	private final int MAX_PHOTO_COUNT = 6;
	private ReportPhotoAdaper mPhotoAdapter;
	private List<ReportPhotoBean> mFilePathList = new ArrayList<>();
	private String mTitle = "";
	private YZTitleBar yzTitleBar;
	private EditText mReasonEt;
	private String mUserID = "";
	private int mItemWidth = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_report_layout;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mTitle = getIntent().getString("title");
		mUserID = getIntent().getString("user_id");
		yzTitleBar = binding.reportTitleBar;
		mReasonEt = binding.roomReportReasonEt;

		TextView titleView = (TextView)yzTitleBar.getTitleView();
		titleView.setText(mTitle);
		yzTitleBar.getRightView().setOnClickListener(v -> {

			reportCommit();
		});
		int dividerWidth = ResourceUtils.getDrawable(R.drawable
				.item_recyclerview_divider_report_photo_album).getIntrinsicWidth();
		// Splits the screen width into four equal cells after leaving room for five dividers (both
		// edges and three gaps). For example, 1080 px wide with a 20 px divider gives (1080 - 100)
		// / 4 = 245 px, which is later passed to the album import.
		mItemWidth = (ScreenUtils.getScreenWidth(getContext()) - dividerWidth * (COLUMN_COUNT + 1)) / COLUMN_COUNT;

		// Seeds the list with an empty bean that stands for the add tile; reportCommit expects it
		// to be the last entry.
		mFilePathList.add(new ReportPhotoBean());
		// The literal 4 here and in GridDecoration matches COLUMN_COUNT, so all three must change
		// together for mItemWidth to stay correct.
		mLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
		mItemDecoration = new GridDecoration(4, getContext(), R.drawable
				.item_recyclerview_divider_report_photo_album, true);
		mPhotoAdapter = new ReportPhotoAdaper(getContext(), mFilePathList);
		binding.photoRecyclerView.setLayoutManager(mLayoutManager);
		binding.photoRecyclerView.addItemDecoration(mItemDecoration);
		binding.photoRecyclerView.setAdapter(mPhotoAdapter);
		mPhotoAdapter.setOnItemClickListener((ReportPhotoAdaper.OnItemClickListener) (position, url) -> {
			int viewType = mPhotoAdapter.getItemViewType(position);
			switch (viewType) {
				// photo item: open preview
				case 1:
					PreviewPhotoFragment.launchForResult(this, position, url, 18);
					break;
				// add item: pick another photo
				case 2:
					// More than six items means six photos sit beside the add tile, so no more are
					// picked.
					if (mPhotoAdapter.getItemCount() > MAX_PHOTO_COUNT) {
						YzToastUtils.show(getString(R.string.max_pic_cout));
					} else {
						presenter.addPhoto(this);
					}
					break;
			}
		});
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent intent) {
		super.onFragmentResult(requestCode, resultCode, intent);
		switch (requestCode) {
			case 18:
				// preview asked to delete the photo
				if(resultCode == 3) {
					// This is the position launchForResult put in the preview's intent, which the
					// preview returns unchanged on delete.
					int position = intent.getInt("position");
					mPhotoAdapter.removeData(position);
					mPhotoAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void addPhoto(int position, ReportPhotoBean filePath) {
		// When the grid already holds more than six items, the last entry is dropped before
		// inserting, so the count stays the same (7 stays 7); otherwise it grows by one.
		if (mPhotoAdapter.getItemCount() > MAX_PHOTO_COUNT) {
			mPhotoAdapter.removeData(mPhotoAdapter.getItemCount() - 1);
			mPhotoAdapter.addData(position, filePath);
			mPhotoAdapter.notifyDataSetChanged();
		} else {
			mPhotoAdapter.addData(position, filePath);
			mPhotoAdapter.notifyDataSetChanged();
		}
	}

	private void reportCommit() {
		String reportReason = mReasonEt.getText().toString();
		List<String> tempList = new ArrayList<>();
		// Stops one short of the end to leave out the trailing placeholder; with only the
		// placeholder present, the loop runs zero times.
		for (int i = 0; i < mPhotoAdapter.getData().size() - 1; i++) {
			tempList.add(mPhotoAdapter.getData().get(i).getCacheUrl());
		}
		if (tempList.size() > 0) {
			String[] filePath = tempList.toArray(new String[tempList.size()]);
			presenter.reportBar(mUserID,this, filePath, reportReason);
		} else {
			presenter.reportBar(mUserID,this, null, reportReason);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks do nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 16 is the camera pick and 17 the album pick; in both cases the grid is refreshed
				// right after the data is handed to the presenter.
				case 16:
					presenter.fromCamera(data);
					mPhotoAdapter.notifyDataSetChanged();
					break;
				case 17:
					presenter.fromPhotoAlbum(this,data,mItemWidth);
					mPhotoAdapter.notifyDataSetChanged();
					break;
			}
		}
	}

}
