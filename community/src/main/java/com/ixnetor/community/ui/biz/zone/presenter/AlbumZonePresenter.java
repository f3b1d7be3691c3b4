/*
 * Handles the actions offered on one photo of a zone album: operatePhoto opens a choice dialog,
 * and each choice replaces it with a loading dialog and sends a request keyed by the photo URL
 * with the photo host prefix removed. Results go back to the view by item position. mCustomDialog
 * is shared by the listeners and the request callbacks: it always holds the dialog currently
 * shown, and each request's onComplete closes it. goAlbumView opens the full album screen only
 * once external-storage read permission is granted.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.dns.manager.HostManager;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.zone.contract.AlbumZoneContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumZonePresenter extends AlbumZoneContract.Presenter {
	private final int  COMPRESS_QUALITY = 50;
	/**
	 * Holds whichever dialog is on screen: first the choice dialog, then the loading dialog that a
	 * choice swaps in, so onComplete closes the loading one.
	 */
	private       CustomDialog mCustomDialog;
	/**
	 * Appended to the key only by the set-header request; deletePic sends the key without it.
	 */
	private final String POST_ADDRESS = "_mini";

	public AlbumZonePresenter() {
	}


	public void operatePhoto(final int position, final String url, final Fragment fragment) {
		View.OnClickListener setHeaderListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The choice dialog must be dismissed before the field is overwritten, or it could
				// no longer be closed from here.
				mCustomDialog.dismiss();
				mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), fragment.getString(R.string.setting_header_photo));
				mCustomDialog.show();
				// String.replace removes every occurrence of the photo host, so a url of host plus
				// "a/b.jpg" gives the key "a/b.jpg", then "a/b.jpg" plus POST_ADDRESS.
				String resourcesKey = url.replace(HostManager.getInstance().get().getPhoto(), "");
				resourcesKey = resourcesKey + POST_ADDRESS;
				HttpUtils.zoneSettingHeader(resourcesKey).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean result) {
						if (result.httpRequestSuccess()) {
							// Other subscribers are notified of the header change before the view
							// updates the item at position.
							EventBus.get().post(new EditInfoEvent(19));
							view.setHeaderSuc(position);
						} else {
							// On a non-success code only a toast is shown and the view gets no
							// callback; the loading dialog still closes in onComplete.
							result.toastDetail();
						}
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						view.setHeaderFail();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						if (mCustomDialog != null) {
							mCustomDialog.dismiss();
						}
					}
				});
			}
		};

		View.OnClickListener deleteListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
				mCustomDialog = CustomDialogUtils.showCommonLoadingDialog(fragment.getActivity(), ResourceUtils.getString(R.string.deleting_pic));
				mCustomDialog.show();
				deletePic(position, url, fragment);
			}
		};
		mCustomDialog = CustomDialogUtils.showEditPhotoDialog(//
				fragment.getActivity(), //
				fragment.getString(R.string.operate_photo), //
				fragment.getString(R.string.setting_header), //
				fragment.getString(R.string.delete_photo), //
				setHeaderListener, //
				deleteListener);

		mCustomDialog.show();
	}

	/**
	 * Logs an analytics event, strips the photo host from url and asks the server to delete that
	 * key; on success the view removes the item at position. The loading dialog is expected to be
	 * in mCustomDialog already, as deleteListener arranges, since onComplete closes whatever
	 * dialog that field holds.
	 */
	public void deletePic(int position, String url, Fragment fragment) {
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_pic_delete");
		String resourcesKey = url.replace(HostManager.getInstance().get().getPhoto(), "");
		HttpUtils.zoneDeletePhoto(resourcesKey).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean result) {
				if (result.httpRequestSuccess()) {
					view.deleteSuc(position);
				} else {
					result.toastDetail();
				}
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				view.deleteFail();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				if (mCustomDialog != null) {
					mCustomDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Waits for the permission result before doing anything, so the album screen opens
	 * asynchronously and not at all if permission is refused.
	 */
	public void goAlbumView(final int position, final String url, final boolean isMyZone, final List<String> mPhotoUrls, final BaseView baseView) {
		PermissionMananger.getInstances().requestReadExternalStorage(new PermissionMananger.PermissionGrantedListener() {
			@Override
			public void granted(boolean granted) {
				if (granted) {
					FragmentIntent fragmentIntent = new FragmentIntent(AlbumFragment.class);
					ArrayList<String> imageUrls = new ArrayList<>();
					// The list is copied into an ArrayList because putStringArrayList takes that
					// type, and mPhotoUrls may be any List.
					imageUrls.addAll(mPhotoUrls);
					fragmentIntent.putStringArrayList("url_list", imageUrls);
					fragmentIntent.putInt("position", position);
					fragmentIntent.putString("url", url);
					fragmentIntent.putBoolean("from_flag", isMyZone);
					baseView.startFragment(fragmentIntent);
				} else {
					// When permission is denied the user is only asked by toast to grant it;
					// nothing is opened.
					YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
				}
			}
		}, this.view.getBaseActivity());
	}

}
