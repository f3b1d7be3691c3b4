/*
 * Loads the device's local videos, grouped into album folders by the model, and hands the list to
 * the view.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.app.Activity;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract;

import java.util.List;

public class ChooseVideoFromLocalPresenter extends ChooseLocalVideoContract.Presenter {

	public void loadLocalVideo(Activity activity) {
		// Only success reaches the view; a failure goes to the ErrorConsumer, which just logs the
		// message, so the view receives no error callback.
		model.getLocalVideos(activity).compose(RxSchedulers.<List<LocalAlbumFolderEntity>>main_main()).subscribe(new RxCallbackSubscriber<List<LocalAlbumFolderEntity>>() {
			@Override
			public void onSuccess(List<LocalAlbumFolderEntity> bean) {
				view.loadLocalVideoSuc(bean);
			}
		}, new ErrorConsumer<Throwable>() {
			@Override
			public void errorDetail(String detailMsg) {
				LogUtils.debug(detailMsg);
			}
		});
	}
}
