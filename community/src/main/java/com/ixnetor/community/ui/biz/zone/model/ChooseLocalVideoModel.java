/*
 * Lists local video folders through a wrapped observable. Each subscription creates a new
 * LocalAlbumHelper for the given activity and starts a media load. When the helper's listener
 * reports completion, the folder list is pushed to the subscriber as one onNext value.
 */
package com.ixnetor.community.ui.biz.zone.model;

import android.app.Activity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.helper.LocalAlbumHelper;
import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChooseLocalVideoModel implements ChooseLocalVideoContract.Model {

    @Override
    public ObservableWrapper<List<LocalAlbumFolderEntity>> getLocalVideos(final Activity activity) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<LocalAlbumFolderEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<LocalAlbumFolderEntity>> subscriber) throws Exception {
                // media type 2: videos
                LocalAlbumHelper localAlbumHelper = new LocalAlbumHelper(2, false, activity);
                localAlbumHelper.loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                    @Override
                    public void loadComplete(List<LocalAlbumFolderEntity> videos) {
                        // Emission happens inside the helper's callback, so it runs on whichever
                        // thread the helper uses to report completion.
                        subscriber.onNext(videos);
                    }
                });
            }
        });
    }
}
