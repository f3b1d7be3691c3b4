package com.ixnetor.community.entity.biz;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the phone's pictures or videos: its name, the path of its first picture (the
 * folder's cover) and its items.
 */
public class LocalAlbumFolderEntity {

    private String name;
    private String firstImagePath;
    private List<AlbumPhotoEntity> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public List<AlbumPhotoEntity> getImages() {
        return images;
    }

    public int getImageNum() {
        return images.size();
    }
}
