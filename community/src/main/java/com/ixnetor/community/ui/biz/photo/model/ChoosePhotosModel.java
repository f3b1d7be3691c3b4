/*
 * Supplies the photo picker's data by wrapping AlbumController queries in ObservableOnSubscribe
 * callbacks, so each query runs inside subscribe when the presenter subscribes, on whatever
 * scheduler it composes in. A photo request chooses between the recent-photos query and a
 * named-album query by comparing the name with a localized string.
 */
package com.ixnetor.community.ui.biz.photo.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.helper.AlbumController;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChoosePhotosModel implements ChoosePhotosContract.Model {
    @Override
    public ObservableWrapper<List<PhotoEntity>> getAlbumPhotos(final String albumName) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<PhotoEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoEntity>> e) throws Exception {
                List<PhotoEntity> photoEntities;
                // The recent album is recognised by its localized display name, so an album whose
                // name matches that string exactly also gets recent photos. albumName must be
                // non-null here.
                if (albumName.equals(ResourceUtils.getString(R.string.recent_album_photo))) {
                    photoEntities = AlbumController.getRecentAlbumPhotos();
                } else {
                    photoEntities = AlbumController.getAssignedAlbumPhotos(albumName);
                }
                // Emits the single result and then completes.
                e.onNext(photoEntities);
                e.onComplete();
            }
        });
    }

    @Override
    public ObservableWrapper<List<AlbumEntity>> getAllAlbums() {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<AlbumEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AlbumEntity>> e) throws Exception {
                List<AlbumEntity> albumEntities = AlbumController.getAllAlbum();
                e.onNext(albumEntities);
            }
        });
    }
}
