/*
 * Reads the picker options from the bundle given to onCreate and keeps them in public fields for
 * the view to read. It then starts loading the local albums at once. Each folder list the model
 * emits is passed to the view as a successful result. Completion and errors are ignored, so the
 * view gets no callback if loading fails.
 */
package com.ixnetor.community.ui.biz.album.presenter;

import android.os.Bundle;

import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;

import java.util.List;

public class AlbumSelectPresenter extends AlbumSelectContract.Presenter {

    public int mType;
    public int maxCount;
    public String maxTips;
    public boolean isGif = false;
    public boolean isFromZone = false;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // savedInstanceState must be non-null and carry these extras. A missing key yields 0, null
        // or false, so maxCount would be 0 and mType 0.
        maxCount = savedInstanceState.getInt("extra_max_count");
        maxTips = savedInstanceState.getString("extra_max_tips");
        mType = savedInstanceState.getInt("extra_type");
        isGif = savedInstanceState.getBoolean("extra_gif");
        isFromZone = savedInstanceState.getBoolean("is_from_zone");
        loadAllAlbums(mType, isGif);
    }

    /**
     * Can be called again to reload with a different type or GIF flag. Each call subscribes anew,
     * and the model's observable starts a fresh scan each time.
     */
    public void loadAllAlbums(int type, boolean isGif) {
        model.getAllAlbums(view.getBaseActivity(), type, isGif)
                .compose(RxSchedulers.<List<LocalAlbumFolderEntity>>main_main())
                .subscribe(new RxSubscriber<List<LocalAlbumFolderEntity>>(manage) {
                    @Override
                    public void onComplete() {
                    }

                    // Errors are swallowed, so the view is never called with a failure result from
                    // here.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<LocalAlbumFolderEntity> localAlbumFolderEntities) {
                        view.onLoadAllAlbumsResult(true, localAlbumFolderEntities);
                    }
                });
    }

}
