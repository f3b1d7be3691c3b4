/*
 * Carries the state of a full-size photo viewer between screens as a Parcelable. It holds the
 * selected photos, the photos to page through, which entry mode opened it, the starting position,
 * and the selection limit with its message. The parcel constructor mirrors writeToParcel field for
 * field, and both lists go through PhotoEntity.CREATOR.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 预览界面处理(查看大图) Bean类 处理业务逻辑:
 * 
 * 1. 查看大图界面的右上角选中标示功能
 * 2. 查看选中的图片的大图 3. 打开图片选择界面的查看所有图片的大图(在添加图片界面查看图片)
 *
 */
public class PreviewPhotoBean implements Parcelable
{
	/**
	 * 选中的图片
	 */
	public ArrayList<PhotoEntity> selectedPhotos = new ArrayList<>();

	/**
	 * 预览的图片列表
	 */
	public ArrayList<PhotoEntity> previewPhotos = new ArrayList<>();

	/**
	 * 从哪里传来的 1:选中的图片列表, 2:预览所有图片
	 */
	public int from;

	/**
	 * 当前点击预览图片的位置
	 */
	public int currentSelected;

	/** 点击在选择达到最大数量的时候,后提示信息。 **/
	public String maxTips;

	/** 最大图片的选择数量 **/
	public int maxCount;

	/**
	 * 1:预览选中的图片列表
	 */
	public static final int FROM_PREVIEW_SELECTED = 1;

	/**
	 * 2:预览所有图片
	 */
	public static final int FROM_PREVIEW_ALL = 2;

	/**
	 * Order is selectedPhotos, previewPhotos, from, currentSelected, maxTips, maxCount; changing
	 * one side without the other shifts every later field.
	 */
	protected PreviewPhotoBean(Parcel in)
	{
		selectedPhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
		previewPhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
		from = in.readInt();
		currentSelected = in.readInt();
		maxTips = in.readString();
		maxCount = in.readInt();
	}

	/**
	 * The only public constructor. from is meant to be FROM_PREVIEW_SELECTED or FROM_PREVIEW_ALL,
	 * but nothing checks it, and both lists are stored by reference.
	 */
	public PreviewPhotoBean(ArrayList<PhotoEntity> selectedPhotos, ArrayList<PhotoEntity> previewPhotos, int from,
	        int currentSelected, String maxTips, int maxCount)
	{
		this.selectedPhotos = selectedPhotos;
		this.previewPhotos = previewPhotos;
		this.from = from;
		this.currentSelected = currentSelected;
		this.maxTips = maxTips;
		this.maxCount = maxCount;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(this.selectedPhotos);
		dest.writeTypedList(this.previewPhotos);
		dest.writeInt(this.from);
		dest.writeInt(this.currentSelected);
		dest.writeString(this.maxTips);
		dest.writeInt(this.maxCount);
	}

	public static final Parcelable.Creator<PreviewPhotoBean> CREATOR = new Parcelable.Creator<PreviewPhotoBean>()
	{
		@Override
		public PreviewPhotoBean createFromParcel(Parcel in)
		{
			return new PreviewPhotoBean(in);
		}

		@Override
		public PreviewPhotoBean[] newArray(int size)
		{
			return new PreviewPhotoBean[size];
		}
	};
}
