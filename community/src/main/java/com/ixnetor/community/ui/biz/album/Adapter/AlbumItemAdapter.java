/*
 * Backs a list of local album folders, with one row per folder showing a thumbnail of the folder's
 * first image, its name and its image count. Rows are recycled through a ViewHolder kept in the
 * view's tag, so the three findViewById lookups run only when a row is first inflated.
 */
package com.ixnetor.community.ui.biz.album.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

public class AlbumItemAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, so changes made by the caller show after
	 * notifyDataSetChanged.
	 */
	private List<LocalAlbumFolderEntity> mLocalAlbumFolder;
	private  Context mContext;

	public AlbumItemAdapter(Context mContext,List<LocalAlbumFolderEntity> list) {
		this.mLocalAlbumFolder = list;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mLocalAlbumFolder.size();
	}

	@Override
	public Object getItem(int position) {
		return mLocalAlbumFolder.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when folders are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.album_listview_item, null);
			holder.iv_album = convertView.findViewById(R.id.iv_album);
			holder.tv_name_la = convertView.findViewById(R.id.tv_name_la);
			holder.tv_count = convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Glide loads the first image path as a bitmap, showing the no-picture icon while loading
		// and when the load fails.
		Glide.with(mContext)
				.load(mLocalAlbumFolder.get(position).getFirstImagePath())
				.asBitmap()
				.placeholder(R.mipmap.icon_picture_no)
				.error(R.mipmap.icon_picture_no)
				.fitCenter()
				.centerCrop()
				.into(holder.iv_album);

		holder.tv_name_la.setText(mLocalAlbumFolder.get(position).getName());
		// Concatenating with an empty string turns the count into text, so setText takes the
		// CharSequence overload rather than treating the int as a resource id.
		holder.tv_count.setText(""+mLocalAlbumFolder.get(position).getImageNum());
		return convertView;
	}

	/**
	 * Caches the row's three child views, so a recycled row can be rebound without looking them up
	 * again.
	 */
	private final class ViewHolder {
		YzImageView iv_album;
		YzTextView tv_name_la;
		YzTextView tv_count;
	}

}
