/*
 * Wraps the callback-based local media scan in an observable. Subscribing builds a
 * LocalAlbumHelper for the requested type and GIF flag, starts loading, and passes the folder list
 * it reports to the subscriber.
 */
package com.ixnetor.community.ui.biz.album.model;

import android.app.Activity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.helper.LocalAlbumHelper;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class AlbumSelectModel implements AlbumSelectContract.Model {
    @Override
    public ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(final Activity activity, final int type, final boolean isGif) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<LocalAlbumFolderEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<LocalAlbumFolderEntity>> emitter) throws Exception {
                // A new helper is built on each subscription, so every subscribe starts a fresh
                // scan.
                LocalAlbumHelper localAlbumHelper = new LocalAlbumHelper(type, isGif, activity);
                localAlbumHelper.loadAllMedia(new LocalAlbumHelper.LocalAlbumLoadListener() {
                    @Override
                    public void loadComplete(List<LocalAlbumFolderEntity> list) {
                        // Only onNext is emitted here. No onComplete or onError follows, so
                        // subscribers see one list per loadComplete call and never a terminal
                        // event.
                        emitter.onNext(list);
                    }
                });
            }
        });
    }
}
