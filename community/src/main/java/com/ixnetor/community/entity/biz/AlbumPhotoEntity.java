/*
 * Holds one media item for an album picker, identified by its file path, and moves it between
 * Android components as a Parcelable. The parcel constructor reads fields in the same order that
 * writeToParcel writes them. Equality and hashing both depend only on originalPath, so two entries
 * with the same path count as one in sets and list lookups.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressWarnings("all")
public class AlbumPhotoEntity implements Parcelable {
	private String originalPath;
	private int mimeType;
	private String pictureType;
	private long addTime;
	private long duration;
	private boolean isChecked = false;

	public AlbumPhotoEntity() {
	}

	/**
	 * Reads originalPath, mimeType, pictureType, duration and then the checked flag as an int.
	 * This order must match writeToParcel exactly, or every later field is read from the wrong
	 * slot.
	 */
	protected AlbumPhotoEntity(Parcel in) {
		originalPath = in.readString();
		mimeType = in.readInt();
		pictureType = in.readString();
		duration = in.readLong();
		// An int of 1 means checked; any other value reads as false.
		this.isChecked = in.readInt() == 1;
	}

	public AlbumPhotoEntity(String originalPath, int mimeType, String pictureType, long duration,long addTime) {
		this.originalPath = originalPath;
		this.mimeType = mimeType;
		this.pictureType = pictureType;
		this.duration = duration;
		this.addTime = addTime;
	}

	@Override
	public int hashCode() {
		// Hashes the path only, which matches equals. originalPath must be non-null before the
		// entity goes into a hash set or map.
		return originalPath.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Any object that is not an AlbumPhotoEntity, including null, compares unequal.
		if (o instanceof AlbumPhotoEntity) {
			return this.originalPath.equals(((AlbumPhotoEntity)o).getOriginalPath());
		}
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.originalPath);
		dest.writeInt(this.mimeType);
		dest.writeString(this.pictureType);
		dest.writeLong(this.duration);
		dest.writeInt(this.isChecked ? 1 : 0);
	}

	@Override
	public String toString()
	{
		String s = "PhotoEntity{" +
				"originalPath='" + originalPath + '\'' +
				"mimeType=" + mimeType +
				"pictureType=" + pictureType +
				"duration=" + duration +
				"isChecked=" + isChecked +
				'}';
		return s;

	}

	public static final Parcelable.Creator<AlbumPhotoEntity> CREATOR = new Parcelable.Creator<AlbumPhotoEntity>() {
		@Override
		public AlbumPhotoEntity createFromParcel(Parcel in) {
			return new AlbumPhotoEntity(in);
		}

		@Override
		public AlbumPhotoEntity[] newArray(int size) {
			return new AlbumPhotoEntity[size];
		}
	};



	public int getMimeType() {
		return mimeType;
	}

	public void setMimeType(int mimeType) {
		this.mimeType = mimeType;
	}

	public String getPictureType() {
		// A null or empty type is replaced with image/jpeg and stored in the field, so later reads
		// and any parcel written afterwards carry the default.
		if (TextUtils.isEmpty(pictureType)) {
			pictureType = "image/jpeg";
		}
		return pictureType;
	}

	public void setPictureType(String pictureType) {
		this.pictureType = pictureType;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

}
