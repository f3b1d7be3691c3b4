/*
 * Drives the owner's zone page: loads the home page data, possibly first from cache, and the media
 * and photo data, opens the info editor, and records, uploads or deletes the voice clip. It is its
 * own recorder listener, so replaceVoice and upLoadVocie register it before launching the
 * recorder, and a finished recording is uploaded with a progress dialog. After a voice upload or
 * delete succeeds, the media data is reloaded for the current account uid. mUserData, mUserInfo
 * and mVoice are read by editInfo and deletVoice.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.ui.biz.zone.contract.MyZoneContract;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.biz.zone.view.ZoneAudioRecorderHelper;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.ui.widget.popupwindow.MyZoneSettingPopupWindow;
import com.ixnetor.community.util.YzToastUtils;

public class MyZonePresenter extends MyZoneContract.Presenter implements ZoneAudioRecorderHelper.OnRecordListener,
	MyZoneSettingPopupWindow.MyZoneSettingChooseLisenter {

	private ZoneDataEntityV1 mUserData;
	private ZoneInfoEntityV1 mUserInfo;
	private RespVideoAudioEntity.VoicesBean mVoice;
	private BaseFragment            mBaseView;
	/**
	 * Holds the upload progress dialog so the progress and result callbacks can update and close
	 * it; each upload replaces it.
	 */
	private UpLoadVideoDialog upLoadDialog;//音频上传

	public MyZonePresenter() {
	}

	public void requestZoneData(String userID) {
		model.requestData(userID).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<MyZoneHomePageDataEntity>() {
			@Override
			public void onRequestAndCache(boolean fromCache, MyZoneHomePageDataEntity result) {
				// A network result always reaches the view; a cached one is passed on only while
				// isNetBeforeCache() is false.
				if (!fromCache || !isNetBeforeCache()) {
					view.requestDataSuccess(result);
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				view.requestDataFailed(msg);
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				view.requestDataFailed(ResourceUtils.getString(R.string.net_error));
				// The loading dialog is dismissed here as well as in onComplete.
				view.dismissLoadingDialog();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				view.dismissLoadingDialog();

			}
		});
	}

	@Override
	public void getZoneOtherData(String fid) {
		model.getZoneOtherData(fid).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
			@Override
			public void onSuccess(RespZonePersonalInfoEntityV1 datav1) {
				view.requestMediaAndPhotoDataSuc(datav1);
			}

			@Override
			public void onException(Throwable e) {
				// The exception is handled only by the base class; the view gets no failure
				// callback here.
				super.onException(e);
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				view.requestMediaDataFail(msg);
			}
		});
	}


	/**
	 * 编辑资料
	 */
	@Override
	public void editInfo() {
		FragmentIntent intent = new FragmentIntent(ZoneInfoEditFragment.class);
		// The flag plus both parcelables give the editor the current data and info in a single
		// intent.
		intent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, true);
		intent.putParcelable(ZoneInfoEditFragment.EXTRA_DATA, mUserData);
		intent.putParcelable(ZoneInfoEditFragment.EXTRA_INFO, mUserInfo);
		view.getFragment().startFragment(intent);
	}

	@Override
	public void replaceVoice() {
		// The recorder helper is a shared instance, so this presenter registers itself before each
		// launch to receive completeRecoding.
		ZoneAudioRecorderHelper.getInstances().setOnRecordListener(this);
		ZoneAudioRecorderHelper.getInstances().launchAudioRecorderUI(getContext());
	}

	@Override
	public void deletVoice() {
		// Does nothing when no voice is held; the voice's mid is sent as a string.
		if (mVoice != null) {
			model.zoneDeleteVoice(mVoice.getMid() + "").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean bean) {
					if (bean.httpRequestSuccess()) {
						// Reloads the media data for the current account so the view drops the
						// deleted clip.
						getZoneOtherData(AccountInfoUtils.getCurrentUid());
						YzToastUtils.show(getContext().getResources().getString(R.string.zone_delete_voice_succeed));
					} else {
						YzToastUtils.show(getContext().getResources().getString(R.string.zone_delete_voice_fail));
					}
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}
			});
		}
	}

	@Override
	public void upLoadVocie() {
		ZoneAudioRecorderHelper.getInstances().setOnRecordListener(this);
		ZoneAudioRecorderHelper.getInstances().launchAudioRecorderUI(getContext());
	}

	@Override
	public void completeRecoding(String path, int duration) {
		// Called by the recorder helper with the file path and duration; the view's fragment hosts
		// the upload dialog.
		upLoadAudio(view.getFragment(), path, duration);
	}

	/**
	 * Shows the progress dialog, then uploads on an io thread with progress and results delivered
	 * on the main thread; the subscription is added to manage.
	 */
	public void upLoadAudio(BaseFragment fragment, final String audioPath, final int duration) {
		upLoadDialog = UpLoadVideoDialog.newInstance(fragment.getContext(), ResourceUtils.getString(R.string.audio_uploading));
		fragment.showDialog(upLoadDialog, DialogID.ZONE_AUDIO_UPLOADING);

		manage.add(model.upLoadAudio(audioPath, duration)//
			.compose(RxSchedulers.<RxProgressSubscriber.Progress<BaseBean>>io_main())//
			.subscribeProgress(new RxProgressSubscriber<BaseBean>() {
				@Override
				public void onProgress(long current, long total) {
					// The maximum is set again on every tick, so the bar follows whatever total
					// the upload reports.
					upLoadDialog.setMaxProgress(total);
					upLoadDialog.setCurrentProgress(current);
				}

				@Override
				public void onSuccess(BaseBean baseBean) {
					LogUtils.debug("----------upLoadAudio-----------");
					// On success the dialog closes, the media data is reloaded and the view gets
					// the local path; a failure code closes the dialog with a toast.
					if(baseBean.httpRequestSuccess()){
						upLoadDialog.dismiss();
						getZoneOtherData(AccountInfoUtils.getCurrentUid());
						view.upLoadAudioSuc(audioPath);
					} else {
						YzToastUtils.show(getContext().getResources().getString(R.string.zone_up_load_audio_fail_tips));
						upLoadDialog.dismiss();
					}

				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					// A transport error also closes the dialog before showing the network error
					// toast.
					upLoadDialog.dismiss();
					YzToastUtils.showNetWorkError();
				}
			}));

	}
}
