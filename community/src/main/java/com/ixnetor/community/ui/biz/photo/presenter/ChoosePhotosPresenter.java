/*
 * Drives the photo picker. On creation it reads maxCount and maxTips from the launch bundle, then
 * starts loading both the album list and the recent album's photos. Each load subscribes to the
 * model's observable and reports the outcome to the view as a success flag plus list.
 */
package com.ixnetor.community.ui.biz.photo.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.ui.biz.photo.contract.ChoosePhotosContract;

import java.util.List;

public class ChoosePhotosPresenter extends ChoosePhotosContract.Presenter {

    public int maxCount;
    public String maxTips;
    @Override
    public void onCreate(Bundle bundle, Bundle savedInstanceState) {
        super.onCreate(bundle, savedInstanceState);
        // The bundle must be non-null because it is read without a check. getInt yields 0 when
        // extra_max_count is absent.
        maxCount = bundle.getInt("extra_max_count");
        maxTips = bundle.getString("extra_max_tips");
        // The two loads run independently, so the view may receive the photos before the album
        // list.
        loadAllAlbums();
        loadAlbumPhotos(ResourceUtils.getString(R.string.recent_album_photo));
    }

    public void loadAlbumPhotos (String albumName) {
        model.getAlbumPhotos(albumName).compose(RxSchedulers.<List<PhotoEntity>>io_main()).subscribe(new RxSubscriber<List<PhotoEntity>>(manage) {
            @Override
            public void onNext(List<PhotoEntity> photoEntities) {
                view.onLoadAlbumPhotosResult(true,photoEntities);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets false with a null list, so it must handle null.
                view.onLoadAlbumPhotosResult(false,null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadAllAlbums() {
        model.getAllAlbums().compose(RxSchedulers.<List<AlbumEntity>>io_main()).subscribe(new RxSubscriber<List<AlbumEntity>>(manage) {
            @Override
            public void onNext(List<AlbumEntity> albumEntities) {
                view.onLoadAllAlbumsResult(true,albumEntities);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAllAlbumsResult(false,null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
