/*
 * MVP contract for picking local media: the model loads every local album folder for a media type,
 * with a flag for video picking, and the view receives a success flag with the folder list.
 */
package com.ixnetor.community.ui.biz.album.contract;

import android.app.Activity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

public interface AlbumSelectContract {
    interface Model extends BaseModel {
        ObservableWrapper<List<LocalAlbumFolderEntity>> getAllAlbums(Activity from, int mediaType, boolean pickVideo);
    }

    interface View extends BaseView {

        void onLoadAllAlbumsResult(boolean success, List<LocalAlbumFolderEntity> albums);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
