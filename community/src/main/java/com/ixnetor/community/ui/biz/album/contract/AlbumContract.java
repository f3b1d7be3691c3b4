/*
 * MVP contract for managing album photos: the model sends set-head-photo and delete requests by
 * photo URL, and the view gets a success flag plus the page position so it can update that entry.
 */
package com.ixnetor.community.ui.biz.album.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface AlbumContract {

    interface Model extends BaseModel {
        ObservableWrapper setHeadPhoto(String photoUrl);

        ObservableWrapper deletePhoto(String photoUrl);


    }

    interface View extends BaseView {
        void onSetHeadPhotoResult(boolean result, int position);

        void onDeletePhotoResult(boolean result, int position);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
