/*
 * Turns album picker and camera results into lists of AlbumPhotoEntity and posts them on the app
 * EventBus under the "chat_send_picture" tag. One eagerly created instance is shared.
 */
package com.ixnetor.community.util;

import android.content.Intent;

import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SingleChatPhotoUtils {
    private static SingleChatPhotoUtils instance = new SingleChatPhotoUtils();

    private SingleChatPhotoUtils() {
    }

    public static SingleChatPhotoUtils getInstance() {
        return instance;
    }


    private ArrayList<PhotoEntity> selectedPhotos = new ArrayList<>();


    public void postAlbum(List<AlbumPhotoEntity> photoEntities) {
        EventBus.get().post("chat_send_picture", new Event(photoEntities));
    }

    /**
     * resultCode is not checked here. Only a null Intent is skipped, and the list comes from the
     * "extra_result" extra.
     */
    public void onChooseAlbumResult(int resultCode, Intent data) {
        if (data != null) {
            ArrayList<AlbumPhotoEntity> photoEntities = data.getParcelableArrayListExtra("extra_result");
            postAlbum(photoEntities);
        }
    }

    /**
     * 处理拍照返回的照片
     *
     * @param resultCode
     * @param data
     */
    public void onCameraAlbumResult(int resultCode, Intent data) {
        // Only result code 100 is handled. The "RESULT" extra is taken as the photo path and
        // wrapped in a single-item list. If an exception occurs it is printed and nothing is
        // posted.
        if (data != null && resultCode == 100) {
            String path;
            try {
                path = data.getStringExtra("RESULT");//照相获取数据
                AlbumPhotoEntity albumPhotoEntity = new AlbumPhotoEntity();
                albumPhotoEntity.setOriginalPath(path);
                ArrayList<AlbumPhotoEntity> photoEntities = new ArrayList<>();
                photoEntities.add(albumPhotoEntity);
                postAlbum(photoEntities);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
