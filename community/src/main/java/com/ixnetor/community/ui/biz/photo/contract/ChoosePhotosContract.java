/*
 * Declares the photo picker's model, view and presenter roles: the model returns observable lists
 * of albums and of one album's photos, the view receives each load's outcome as a success flag
 * plus list, and the presenter is typed against both.
 */
package com.ixnetor.community.ui.biz.photo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.AlbumEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;

import java.util.List;

public interface ChoosePhotosContract {
    interface Model extends BaseModel {

        public ObservableWrapper<List<PhotoEntity>> getAlbumPhotos(String albumName);

        public ObservableWrapper<List<AlbumEntity>> getAllAlbums();
    }

    interface View extends BaseView {
        public void onLoadAllAlbumsResult(boolean success, List<AlbumEntity> albumEntities);
        public void onLoadAlbumPhotosResult(boolean success, List<PhotoEntity> photoEntities);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
