/*
 * Bundles the full list of album items, the subset the user has selected, a selection limit and
 * the message shown when that limit is reached, so a preview screen can receive them as one
 * Parcelable. Both lists are written with writeTypedList and rebuilt with
 * AlbumPhotoEntity.CREATOR, so each item goes through that class's own parcel format.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class AlbumPreviewEntity implements Parcelable
{

	private List<AlbumPhotoEntity> images = new ArrayList<>();

	private List<AlbumPhotoEntity> selectImages = new ArrayList<>();

	private int maxCount;
	/** 点击在选择达到最大数量的时候,后提示信息。 **/
	private String maxTips;

	public AlbumPreviewEntity()
	{
	}

	protected AlbumPreviewEntity(Parcel in)
	{
		// Read order mirrors writeToParcel: images, selected images, maxCount, then maxTips. A
		// null list written by writeTypedList comes back as null rather than as an empty list.
		images = in.createTypedArrayList(AlbumPhotoEntity.CREATOR);
		selectImages = in.createTypedArrayList(AlbumPhotoEntity.CREATOR);
		maxCount = in.readInt();
		maxTips = in.readString();
	}

	public AlbumPreviewEntity(List<AlbumPhotoEntity> images, List<AlbumPhotoEntity> selectImages, int maxCount,
	        String maxTips)
	{
		// Stores the caller's list objects as they are, so later changes the caller makes to those
		// lists show up here.
		this.images = images;
		this.selectImages = selectImages;
		this.maxCount = maxCount;
		this.maxTips = maxTips;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(this.images);
		dest.writeTypedList(this.selectImages);
		dest.writeInt(this.maxCount);
		dest.writeString(this.maxTips);
	}

	public static final Parcelable.Creator<AlbumPreviewEntity> CREATOR = new Parcelable.Creator<AlbumPreviewEntity>()
	{
		@Override
		public AlbumPreviewEntity createFromParcel(Parcel in)
		{
			return new AlbumPreviewEntity(in);
		}

		@Override
		public AlbumPreviewEntity[] newArray(int size)
		{
			return new AlbumPreviewEntity[size];
		}
	};

	public List<AlbumPhotoEntity> getImages()
	{
		return images;
	}

	public void setImages(List<AlbumPhotoEntity> images)
	{
		this.images = images;
	}

	public int getMaxCount()
	{
		return maxCount;
	}

	public void setMaxCount(int maxCount)
	{
		this.maxCount = maxCount;
	}

	public String getMaxTips()
	{
		return maxTips;
	}

	public void setMaxTips(String maxTips)
	{
		this.maxTips = maxTips;
	}

	public List<AlbumPhotoEntity> getSelectImages()
	{
		return selectImages;
	}

	public void setSelectImages(List<AlbumPhotoEntity> selectImages)
	{
		this.selectImages = selectImages;
	}
}
