/*
 * A photo-album strip that shows a four-column grid of photo URLs, with a note for when there are
 * no photos and an optional add button. initView sets up the grid layout and spacing. Each call to
 * notifyRecycleViewData copies the URLs and builds a new adapter, using whichever item-click
 * listener is stored at that moment.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.zone.adapter.ZonePhotoRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:相册显示
 * 
 */
public class ViewZonePhotoAlbum extends LinearLayout {
	private RecyclerView mZonePhotoRv;
	private TextView mNoPhotoNote;
	private List<String> mPhotoUrl = new ArrayList<>();
	private ZonePhotoRvAdapter mAdapter = null;
	private ZonePhotoRvAdapter.ItemClickListener mItemClickListener;
	private YzImageView mAddPhotoBtn;

	public void setmPhotoRvItemClickListener(ZonePhotoRvAdapter.ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public ViewZonePhotoAlbum(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ViewZonePhotoAlbum(Context context) {
		this(context, null);
	}

	private void initView(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_zone_album, this, true);
		mZonePhotoRv = rootView.findViewById(R.id.zone_photo_rv);
		mNoPhotoNote = rootView.findViewById(R.id.no_photo_note_tv);
		mAddPhotoBtn = rootView.findViewById(R.id.add_photo);
		// This layout manager is replaced on every data update. The decoration added below stays
		// attached and also assumes 4 columns.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
		mZonePhotoRv.setLayoutManager(layoutManager);
		mZonePhotoRv.addItemDecoration(new GridDecoration(4, getContext()));
	}

	public void notifyRecycleViewData(List<String> photoesUrl) {
		// A null list is ignored and the current grid stays on screen.
		if (null != photoesUrl) {
			// An empty list still shows the grid and hides the no-photo note, leaving an empty
			// grid area.
			if (photoesUrl.size() == 0) {
				setPhotoRecycleViewVisiable(true);
			}
			mPhotoUrl.clear();
			mPhotoUrl.addAll(photoesUrl);
			// The grid is capped at 16 items, which is four full rows of four. For example, 20
			// URLs show only the first 16.
			if (photoesUrl.size() > 16) {
				mPhotoUrl = mPhotoUrl.subList(0, 16);
			}
			// The listener is read at this point, so setmPhotoRvItemClickListener must be called
			// before the data arrives for clicks to work.
			mAdapter = new ZonePhotoRvAdapter(mPhotoUrl, getContext());
			mAdapter.setmItemClickListener(mItemClickListener);
			StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
			mZonePhotoRv.setLayoutManager(layoutManager);
			mZonePhotoRv.setAdapter(mAdapter);
		}
	}

	public void setPhotoRecycleViewVisiable(boolean toProfileTab) {
		if (toProfileTab) {
			mZonePhotoRv.setVisibility(VISIBLE);
			mNoPhotoNote.setVisibility(GONE);
		} else {
			// false hides the whole widget, not just the grid.
			this.setVisibility(View.GONE);
		}
	}

	public void setAddPhotoClickListener(OnClickListener listener) {
		// A null listener changes nothing, so the add button stays in whatever state the layout
		// gave it.
		if (listener != null) {
			mAddPhotoBtn.setOnClickListener(listener);
			mAddPhotoBtn.setVisibility(VISIBLE);
		}
	}

}
