/*
 * Defines the MVP contract for picking a local video: the model loads folders of local videos
 * through an ObservableWrapper, and the view receives the resulting folder list.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import android.app.Activity;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

public interface ChooseLocalVideoContract {
    interface Model extends BaseModel {
        /**
         * Takes an Activity as the context for the lookup.
         */
        ObservableWrapper<List<LocalAlbumFolderEntity>> getLocalVideos(Activity context);
    }

    interface View extends BaseView {
        /**
         * There is no failure callback, so only the success path reaches the view.
         */
        void loadLocalVideoSuc(List<LocalAlbumFolderEntity> entities);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
