package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of the phone's albums, known by its file path. Two entities of the same path are the
 * same photo, which the picker's selected list relies on.
 */
public class PhotoEntity implements Parcelable {

    private String originalPath;

    public PhotoEntity(String originalPath) {
        this.originalPath = originalPath;
    }

    protected PhotoEntity(Parcel in) {
        originalPath = in.readString();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoEntity && originalPath.equals(((PhotoEntity) o).originalPath);
    }

    @Override
    public int hashCode() {
        return originalPath.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel in) {
            return new PhotoEntity(in);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };
}
